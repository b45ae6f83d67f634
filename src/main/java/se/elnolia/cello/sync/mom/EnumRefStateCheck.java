/*
 * Repeats EnumRefState.VALUES_ARRAY, codes 0 to 11, as bare literals, so both lists must change
 * together.
 */
package se.elnolia.cello.sync.mom;

/**
 * EnumRefStateCheck wire check for Sync interface.
 *
 */
public class EnumRefStateCheck {
    public static final int[] VALUES_ARRAY = new int[] {
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
        };
}
