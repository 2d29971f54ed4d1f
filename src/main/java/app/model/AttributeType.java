/*
 * Fixed set of value type labels: string, four numeric kinds and boolean.
 */
package app.model;

public enum AttributeType {

    STRING,
    DOUBLE,
    INTEGER,
    LONG,
    BOOLEAN,
    FLOAT
}
