package se.elnolia.cello.sync.mom;

/**
 * EnumPtpProfileCheck wire check for Sync interface.
 *
 */
public class EnumPtpProfileCheck {
    /**
     * This is a literal copy of the EnumPtpProfile codes. Keep both lists in step.
     */
    public static final int[] VALUES_ARRAY = new int[] {
            0,
            1,
        };
}
