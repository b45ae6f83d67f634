/*
 * Stand-in for the MO framework's persistent integer attribute.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public class IntegerAttribute extends Attribute {
    private int value;

    public IntegerAttribute(String name, int value) {
        super(name);
        this.value = value;
    }

    public int getValue(Coordinator coord) {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    protected Attribute copy() {
        return new IntegerAttribute(getName(), value);
    }
}
