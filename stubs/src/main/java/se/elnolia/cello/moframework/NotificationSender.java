/*
 * Stand-in for the MO framework's notification sender: it keeps each attribute value change
 * notification pushed, so a run can read what was sent.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.elnolia.cello.transaction.Coordinator;

public class NotificationSender {
    private static final NotificationSender instance = new NotificationSender();
    private final List<Avc> sent = new ArrayList<>();

    /** One attribute value change notification. */
    public static class Avc {
        public final ManagedObject mo;
        public final String[] names;
        public final Object[] values;

        Avc(ManagedObject mo, String[] names, Object[] values) {
            this.mo = mo;
            this.names = names;
            this.values = values;
        }

        @Override
        public String toString() {
            return mo + " " + Arrays.toString(names) + "=" + Arrays.deepToString(values);
        }
    }

    public static NotificationSender instance() {
        return instance;
    }

    public synchronized void pushAVC(ManagedObject mo, String[] names, Object[] values,
            Coordinator coord) {
        sent.add(new Avc(mo, names, values));
    }

    public synchronized List<Avc> getSent() {
        return new ArrayList<>(sent);
    }
}
