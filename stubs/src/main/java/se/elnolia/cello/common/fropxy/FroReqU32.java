/*
 * Stand-in for the host's generic FRO request of 1 32-bit word(s) after the signal number.
 */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.Signal;

public class FroReqU32 extends Signal {
    public FroReqU32(int signalNumber, int word1) {
        super(signalNumber, word1);
    }
}
