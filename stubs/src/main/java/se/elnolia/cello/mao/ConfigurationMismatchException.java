/*
 * Stand-in for the MO access layer's exception for a value that does not fit the rest of the configuration.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class ConfigurationMismatchException extends MoAccessException {
    public ConfigurationMismatchException(String message) {
        super(message);
    }
}
