/*
 * A named attribute value with its data type and a last tracked time, which toString treats as
 * epoch milliseconds when it formats it through DateFormatter.
 */
package app.model;

import java.util.Date;

import app.core.tasks.DateFormatter;

public class Attribute {

    public String name;
    public String value;
    public String dataType;
    public long lastTrackedTime;

    public Attribute(String name, String value, long time, String type) {

        this.name = name;
        this.value = value;
        this.lastTrackedTime = time;
        this.dataType = type;
    }

    /**
     * Two attributes match on name and value alone, so the same pair tracked at different times or
     * under different data types counts as equal.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || Attribute.class != obj.getClass()) {
            return false;
        }

        Attribute otherAttribute = (Attribute) obj;
        return name.equals(otherAttribute.name) && value.equals(otherAttribute.value);
    }

    @Override
    public String toString() {
        return "MoEAttribute{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", lastTrackedTime=" +
                DateFormatter.format(new Date(lastTrackedTime)) +
                ", dataType='" + dataType + '\'' +
                '}';
    }
}
