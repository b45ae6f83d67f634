/*
 * Stand-in for the host's generic FRO request of 5 32-bit word(s) after the signal number.
 */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.Signal;

public class FroReqU32U32U32U32U32 extends Signal {
    public FroReqU32U32U32U32U32(int signalNumber, int word1, int word2, int word3, int word4, int word5) {
        super(signalNumber, word1, word2, word3, word4, word5);
    }
}
