/*
 * Stand-in for the MO framework's plug-in interface: the framework calls init, then start.
 */
package se.elnolia.cello.moframework;

public interface Mopplet {
    void init();

    void start();
}
