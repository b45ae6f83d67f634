/*
 * Stand-in for the MO framework's persistent string attribute.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class StringAttribute extends Attribute {
    private final boolean writable;
    private String value;

    public StringAttribute(String name, boolean writable, String value) {
        super(name);
        this.writable = writable;
        this.value = value;
    }

    public String getValue(Coordinator coord) {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected Attribute copy() {
        return new StringAttribute(getName(), writable, value);
    }
}
