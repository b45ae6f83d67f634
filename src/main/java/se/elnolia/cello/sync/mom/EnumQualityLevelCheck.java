/*
 * Repeats the 16 codes of EnumQualityLevel.VALUES_ARRAY as bare literals in the same order, so a
 * change to either list must be made in both.
 */
package se.elnolia.cello.sync.mom;

/**
 * EnumQualityLevelCheck wire check for Sync interface.
 *
 */
public class EnumQualityLevelCheck {
    public static final int[] VALUES_ARRAY = new int[] {
            0,
            1,
            2,
            3,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            14,
            15,
            16,
            17,
            18,
        };
}
