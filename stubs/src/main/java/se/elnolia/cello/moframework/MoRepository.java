/*
 * Stand-in for the MO framework's repository of the node's MOs, by local distinguished name.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoRepository {
    private static final MoRepository instance = new MoRepository();
    private final Map<String, ManagedObject> mos = new LinkedHashMap<>();

    public static MoRepository instance() {
        return instance;
    }

    public synchronized void add(String ldn, ManagedObject mo) throws MoNameAlreadyTakenException {
        if (mos.containsKey(ldn)) {
            throw new MoNameAlreadyTakenException(ldn);
        }
        mos.put(ldn, mo);
    }

    /** Forgets the MO of that name, as a delete or a restart of the node does. */
    public synchronized void remove(String ldn) {
        mos.remove(ldn);
    }

    public synchronized ManagedObject lookup(String ldn) {
        return mos.get(ldn);
    }

    public synchronized boolean contains(ManagedObject mo) {
        return mos.containsValue(mo);
    }

    /** The MOs of that type, or null when there is none. */
    public synchronized MoIterator lookupType(String type) {
        List<ManagedObject> found = new ArrayList<>();
        for (ManagedObject mo : mos.values()) {
            if (mo.getType().equals(type)) {
                found.add(mo);
            }
        }
        return found.isEmpty() ? null : new MoIterator(found);
    }

    public synchronized List<String> getNames() {
        return new ArrayList<>(mos.keySet());
    }
}
