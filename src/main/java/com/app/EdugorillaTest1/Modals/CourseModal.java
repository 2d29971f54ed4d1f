package com.app.EdugorillaTest1.Modals;

/**
 * One row of a course list; a type containing "child" is drawn indented under its heading.
 */
public class CourseModal {

    public String name;
    public String type;

    /**
     * There are no setters, but the fields are public and can still be assigned directly.
     */
    public CourseModal(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
