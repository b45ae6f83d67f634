/*
 * Stand-in for the host's PM application portal.
 */
package se.elnolia.cello.pmapp;

public interface PmAppPortal {
    /** Starts the PM proxy of the MO type from its counter bundles, named by class. */
    void startProxy(String moType, String[] bundleNames);
}
