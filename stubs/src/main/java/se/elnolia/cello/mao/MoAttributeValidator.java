/*
 * Stand-in for the MO access layer's checks of attribute values and transactions.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.transaction.Coordinator;

public class MoAttributeValidator {

    public static void checkStringWithLength(String value, String attribute, String moType,
            int maxLength, int minLength) throws ValueOutOfRangeException {
        if (value == null || value.length() > maxLength || value.length() < minLength) {
            throw new ValueOutOfRangeException(attribute, moType,
                    "length must be " + minLength + ".." + maxLength);
        }
    }

    public static void checkTransaction(Coordinator coord) throws TransactionRequiredException {
        if (coord == null || !coord.isActive()) {
            throw new TransactionRequiredException("action");
        }
    }
}
