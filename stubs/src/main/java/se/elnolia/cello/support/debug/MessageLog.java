/*
 * Stand-in for the host's trace log: traces at or under the level set are printed, errors
 * always.
 */
package se.elnolia.cello.support.debug;

public class MessageLog {
    /** Traces of this level or lower are printed; 0 prints none. */
    public static int level = Integer.getInteger("sync.trace", 0);

    public static void trace(int traceLevel, Class source, String text) {
        if (traceLevel <= level) {
            System.err.println("[" + source.getSimpleName() + "] " + text);
        }
    }

    public static void traceError(Class source, String text, Throwable cause) {
        System.err.println("[" + source.getSimpleName() + "] ERROR " + text
                + (cause == null ? "" : ": " + cause));
    }

    public static void traceError(Class source, String text) {
        traceError(source, text, null);
    }
}
