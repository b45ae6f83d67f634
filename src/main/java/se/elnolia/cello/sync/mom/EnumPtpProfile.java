package se.elnolia.cello.sync.mom;

/**
 * Meta data representation of an EnumPtpProfile of
 * Type Primary.
 *
 *
 * This enumeration is for Sync MO
 */
public interface EnumPtpProfile {
    public static final int IEEE_1588_J3 = 0; 
    public static final int ITU_T_G_8275_1 = 1; 

    /**
     * Must hold the same codes as EnumPtpProfileCheck.VALUES_ARRAY, which repeats them as
     * literals.
     */
    public static final int[] VALUES_ARRAY = new int[]{
    	IEEE_1588_J3,
    	ITU_T_G_8275_1,
    };
}
