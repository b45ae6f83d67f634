/*
 * Stand-in for the MO access layer's view of an MO that stands for an FRO.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface FroInfo {
    int getFroId(Coordinator coord) throws MoAccessException;
}
