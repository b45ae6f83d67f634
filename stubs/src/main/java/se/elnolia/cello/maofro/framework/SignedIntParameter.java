/*
 * Stand-in for the MO-FRO layer's signed integer FRO parameter.
 */
package se.elnolia.cello.maofro.framework;

public class SignedIntParameter extends Parameter {
    public SignedIntParameter(String name, int value) {
        super(name, Integer.valueOf(value));
    }

    public int getValue() {
        return ((Integer) getObject()).intValue();
    }
}
