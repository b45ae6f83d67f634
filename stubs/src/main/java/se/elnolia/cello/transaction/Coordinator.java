/*
 * Stand-in for the host's transaction coordinator: the transaction's id, whether it is still
 * active, and the MO data that joined it.
 */
package se.elnolia.cello.transaction;

import java.util.LinkedHashSet;
import java.util.Set;

import se.elnolia.cello.moframework.MoData;

public class Coordinator {
    private static int lastTransactionId = 0;
    private final int transactionId;
    private final long deadline;
    private final Set<MoData> joined = new LinkedHashSet<>();
    private boolean active = true;

    Coordinator(int timeoutSeconds) {
        synchronized (Coordinator.class) {
            transactionId = ++lastTransactionId;
        }
        deadline = System.currentTimeMillis() + timeoutSeconds * 1000L;
    }

    public int getTransactionID() {
        return transactionId;
    }

    public synchronized boolean isActive() {
        return active;
    }

    public synchronized void join(MoData data) {
        joined.add(data);
    }

    synchronized void end(boolean commit) throws TransactionRolledBackException,
            InactiveTransactionException {
        if (!active) {
            throw new InactiveTransactionException(transactionId);
        }
        active = false;
        if (System.currentTimeMillis() > deadline) {
            throw new TransactionRolledBackException(transactionId);
        }
        if (commit) {
            for (MoData data : joined) {
                data.commit();
            }
        }
    }
}
