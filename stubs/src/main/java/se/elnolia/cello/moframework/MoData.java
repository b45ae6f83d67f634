/*
 * Stand-in for the MO framework's persistent data of one MO: its attributes and revision. A
 * commit of a transaction that wrote it keeps a copy, which is what a restart recovers.
 */
package se.elnolia.cello.moframework;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import se.elnolia.cello.transaction.Coordinator;

public class MoData {
    public static final int READ_ACCESS = 0;
    public static final int WRITE_ACCESS = 1;

    private static final Map<String, MoData> committed = new HashMap<>();

    private final String ldn;
    private final String type;
    private final boolean persistent;
    private final Map<String, Attribute> attributes = new LinkedHashMap<>();
    private int revision;

    public MoData(String ldn, String type, boolean persistent, Coordinator coord) {
        this.ldn = ldn;
        this.type = type;
        this.persistent = persistent;
        if (coord != null) {
            coord.join(this);
        }
    }

    public String getLocalDistinguishedName() {
        return ldn;
    }

    public String getType() {
        return type;
    }

    public void registerPersistentAttr(Attribute attribute) {
        attributes.put(attribute.getName(), attribute);
    }

    /** The attribute of that name, or null when none is registered. */
    public Attribute getAttribute(String name) {
        return attributes.get(name);
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    /** Joins the transaction; a write access makes its commit keep this data. */
    public void handleTransaction(Coordinator coord, int access) throws TransactionRequiredException {
        if (coord == null || !coord.isActive()) {
            throw new TransactionRequiredException(type);
        }
        if (access == WRITE_ACCESS) {
            coord.join(this);
        }
    }

    /** Called by the commit of a transaction this data joined. */
    public void commit() {
        if (persistent) {
            synchronized (committed) {
                committed.put(ldn, copy());
            }
        }
    }

    /** The data last committed under that name, as a restart reads it back; null when none. */
    public static MoData getCommitted(String ldn) {
        synchronized (committed) {
            MoData data = committed.get(ldn);
            return data == null ? null : data.copy();
        }
    }

    private MoData copy() {
        MoData copy = new MoData(ldn, type, persistent, null);
        copy.revision = revision;
        for (Attribute attribute : attributes.values()) {
            copy.registerPersistentAttr(attribute.copy());
        }
        return copy;
    }
}
