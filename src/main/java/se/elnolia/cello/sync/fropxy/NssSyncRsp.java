package se.elnolia.cello.sync.fropxy;

import enea.ose.system.Signal;

/**
 * Base of the NSS Synch FRO responses: word 0 is the result code.
 */
public abstract class NssSyncRsp extends Signal {

    protected NssSyncRsp(int signalNumber, int... words) {
        super(signalNumber, words);
    }

    /**
     * The result code: NssSyncProxy.NSS_SYNC_RESULT_OK (0) or one of its failure codes.
     */
    public int getResult() {
        return getWord(0);
    }
}
