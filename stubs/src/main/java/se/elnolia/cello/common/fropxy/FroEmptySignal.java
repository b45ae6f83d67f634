/*
 * Stand-in for the host's FRO signal that carries nothing but its signal number.
 */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.Signal;

public class FroEmptySignal extends Signal {
    public FroEmptySignal(int signalNumber) {
        super(signalNumber);
    }
}
