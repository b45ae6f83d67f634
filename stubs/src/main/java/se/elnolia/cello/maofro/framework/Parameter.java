/*
 * Stand-in for the MO-FRO layer's FRO parameter: a value named as in the FRO bundle.
 */
package se.elnolia.cello.maofro.framework;

public class Parameter {
    private final String name;
    private final Object value;

    public Parameter(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /** The value: an Integer, a String, or for a struct its members by member key. */
    public Object getObject() {
        return value;
    }
}
