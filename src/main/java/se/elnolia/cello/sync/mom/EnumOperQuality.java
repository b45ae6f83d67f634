/*
 * Integer codes for the operational quality level of the Sync MO, with VALUES_ARRAY listing every
 * legal code. The codes run from 0 to 27 with 13 left out, giving 27 values. Names that share a
 * prefix are not numbered in one block: the OPTION1 codes are 0 to 4, 17, 22 and 23.
 */
package se.elnolia.cello.sync.mom;

/**
 * Meta data representation of an EnumOperQuality of
 * Type Primary.
 *
 * Operational quality level.
 *
 * This enumeration is for Sync MO
 */
public interface EnumOperQuality {
    public static final int OPTION1_QL_PRC = 0; 
    public static final int OPTION1_QL_SSU_A = 1; 
    public static final int OPTION1_QL_SSU_B = 2; 
    public static final int OPTION1_QL_SEC_QL_EEC = 3; 
    public static final int OPTION1_QL_DNU = 4; 
    public static final int OPTION2_QL_PRS = 5; 
    public static final int OPTION2_QL_STU = 6; 
    public static final int OPTION2_QL_ST2 = 7; 
    public static final int OPTION2_QL_TNC = 8; 
    public static final int OPTION2_QL_ST3E = 9; 
    public static final int OPTION2_QL_PROV = 10; 
    public static final int OPTION2_QL_ST3_QL_EEC = 11; 
    public static final int OPTION2_QL_SMC = 12; 
    /**
     * Code 13 is skipped here. From this point on, a code no longer equals its position in
     * VALUES_ARRAY; for example, index 13 holds 14.
     */
    public static final int OPTION2_QL_DUS = 14; 
    public static final int OPTION3_QL_UNK = 15; 
    public static final int OPTION3_QL_SEC = 16; 
    /**
     * The NVL, GPS and PRTC codes for all three prefixes come after the grouped blocks, taking 17
     * to 19 and 22 to 27 one prefix at a time.
     */
    public static final int OPTION1_QL_NVL = 17; 
    public static final int OPTION2_QL_NVL = 18; 
    public static final int OPTION3_QL_NVL = 19; 
    public static final int TCU_DETECTED = 20; 
    public static final int NOT_DEFINED = 21; 
    public static final int OPTION1_QL_GPS = 22; 
    public static final int OPTION1_QL_PRTC = 23; 
    public static final int OPTION2_QL_GPS = 24; 
    public static final int OPTION2_QL_PRTC = 25; 
    public static final int OPTION3_QL_GPS = 26; 
    public static final int OPTION3_QL_PRTC = 27; 

    /**
     * The entries are in ascending code order, one for each constant above.
     */
    public static final int[] VALUES_ARRAY = new int[]{
    	OPTION1_QL_PRC,
    	OPTION1_QL_SSU_A,
    	OPTION1_QL_SSU_B,
    	OPTION1_QL_SEC_QL_EEC,
    	OPTION1_QL_DNU,
    	OPTION2_QL_PRS,
    	OPTION2_QL_STU,
    	OPTION2_QL_ST2,
    	OPTION2_QL_TNC,
    	OPTION2_QL_ST3E,
    	OPTION2_QL_PROV,
    	OPTION2_QL_ST3_QL_EEC,
    	OPTION2_QL_SMC,
    	OPTION2_QL_DUS,
    	OPTION3_QL_UNK,
    	OPTION3_QL_SEC,
    	OPTION1_QL_NVL,
    	OPTION2_QL_NVL,
    	OPTION3_QL_NVL,
    	TCU_DETECTED,
    	NOT_DEFINED,
    	OPTION1_QL_GPS,
    	OPTION1_QL_PRTC,
    	OPTION2_QL_GPS,
    	OPTION2_QL_PRTC,
    	OPTION3_QL_GPS,
    	OPTION3_QL_PRTC,
    };
}
