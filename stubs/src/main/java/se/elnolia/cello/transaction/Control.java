/*
 * Stand-in for the host's transaction control: the coordinator and terminator of one
 * transaction.
 */
package se.elnolia.cello.transaction;

public class Control {
    private final Coordinator coordinator;
    private final Terminator terminator;

    Control(int timeoutSeconds) {
        coordinator = new Coordinator(timeoutSeconds);
        terminator = new Terminator(coordinator);
    }

    public Coordinator getCoordinator() {
        return coordinator;
    }

    public Terminator getTerminator() {
        return terminator;
    }
}
