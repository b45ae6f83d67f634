/*
 * Integer codes for a reference state of the Sync MO, with VALUES_ARRAY listing all twelve.
 */
package se.elnolia.cello.sync.mom;

/**
 * Meta data representation of an EnumRefState of
 * Type Primary.
 *
 *
 * This enumeration is for Sync MO
 */
public interface EnumRefState {
    /**
     * The codes run without gaps from 0 to 11, so each code equals its index in VALUES_ARRAY.
     * Because FAILED is 0, an int left at its default reads as FAILED.
     */
    public static final int FAILED = 0; 
    public static final int DEGRADED = 1; 
    public static final int LOSS_OF_TRACKING = 2; 
    public static final int OK = 3; 
    public static final int REF_PATH_FAILED_A = 4; 
    public static final int REF_PATH_FAILED_B = 5; 
    public static final int NOT_RELIABLE = 6; 
    public static final int LOW_QUALITY = 7; 
    public static final int PDV_PROBLEM = 8; 
    public static final int NOT_SLAVE = 9; 
    public static final int QL_TOO_LOW = 10; 
    public static final int ESMC_PDUS_MISSING = 11; 

    public static final int[] VALUES_ARRAY = new int[]{
    	FAILED,
    	DEGRADED,
    	LOSS_OF_TRACKING,
    	OK,
    	REF_PATH_FAILED_A,
    	REF_PATH_FAILED_B,
    	NOT_RELIABLE,
    	LOW_QUALITY,
    	PDV_PROBLEM,
    	NOT_SLAVE,
    	QL_TOO_LOW,
    	ESMC_PDUS_MISSING,
    };
}
