/*
 * Stand-in for the MO access layer's context of one PM counter read.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public interface PmRequestContext {
    Object getPmAttribute(String counter, int pmType) throws MoAccessException;
}
