/*
 * Stand-in for the OSE signal of the node's host: a signal number and the 32-bit words it
 * carries, in the order the sender gave them.
 */
package enea.ose.system;

public class Signal {
    private final int signalNumber;
    private final int[] words;

    public Signal(int signalNumber, int... words) {
        this.signalNumber = signalNumber;
        this.words = words.clone();
    }

    public int getSignalNumber() {
        return signalNumber;
    }

    /** The word at the given position, counted from 0. */
    public int getWord(int index) {
        return words[index];
    }
}
