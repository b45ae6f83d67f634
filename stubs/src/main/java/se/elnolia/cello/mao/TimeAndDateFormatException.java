/*
 * Stand-in for the MO access layer's exception for a time and date in the wrong format.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class TimeAndDateFormatException extends MoAccessException {
    public TimeAndDateFormatException(String message) {
        super(message);
    }
}
