/*
 * Stand-in for the OSE host's received signal: a signal that a process gets without asking,
 * such as an FRO indication.
 */
package enea.ose.system;

public class InSignal extends Signal {
    public InSignal(int signalNumber, int... words) {
        super(signalNumber, words);
    }
}
