/*
 * Stand-in for the MO framework's exception for an FRO request that the FRO refused, with its
 * result code.
 */
package se.elnolia.cello.moframework;

public class FroRequestFailedException extends MoAccessException {
    private final int resultCode;

    public FroRequestFailedException(String moType, String fro, String request, int resultCode) {
        super(moType + ": " + fro + ": " + request + " (result " + resultCode + ")");
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
