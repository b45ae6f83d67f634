/*
 * Integer codes for the received quality level of the Sync MO, listed in ascending order in
 * VALUES_ARRAY. There are 16 codes, and 4, 12 and 13 are unused.
 */
package se.elnolia.cello.sync.mom;

/**
 * Meta data representation of an EnumQualityLevel of
 * Type Primary.
 *
 * Received quality level.
 *
 * This enumeration is for Sync MO
 */
public interface EnumQualityLevel {
    public static final int QL_PRC = 0; 
    public static final int QL_SSU_A = 1; 
    public static final int QL_SSU_B = 2; 
    public static final int QL_SEC_QL_EEC = 3; 
    /**
     * Code 4 is skipped, so from QL_PRS on a code differs from its array index. QL_PRS is 5 here
     * as in EnumOperQuality, but QL_ST3_QL_EEC is 10 here and 11 there.
     */
    public static final int QL_PRS = 5; 
    public static final int QL_STU = 6; 
    public static final int QL_ST2 = 7; 
    public static final int QL_TNC = 8; 
    public static final int QL_ST3E = 9; 
    public static final int QL_ST3_QL_EEC = 10; 
    public static final int QL_SMC = 11; 
    public static final int QL_UNK = 14; 
    public static final int QL_SEC = 15; 
    public static final int NOT_DEFINED = 16; 
    public static final int QL_GPS = 17; 
    public static final int QL_PRTC = 18; 

    public static final int[] VALUES_ARRAY = new int[]{
    	QL_PRC,
    	QL_SSU_A,
    	QL_SSU_B,
    	QL_SEC_QL_EEC,
    	QL_PRS,
    	QL_STU,
    	QL_ST2,
    	QL_TNC,
    	QL_ST3E,
    	QL_ST3_QL_EEC,
    	QL_SMC,
    	QL_UNK,
    	QL_SEC,
    	NOT_DEFINED,
    	QL_GPS,
    	QL_PRTC,
    };
}
