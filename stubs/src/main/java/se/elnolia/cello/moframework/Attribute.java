/*
 * Stand-in for the MO framework's persistent attribute: a named value kept in MoData.
 */
package se.elnolia.cello.moframework;

public abstract class Attribute {
    private final String name;

    protected Attribute(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** A copy of the attribute with its value as it is now. */
    protected abstract Attribute copy();
}
