/*
 * Stand-in for the MO framework's iterator over MOs.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MoIterator {
    private final Iterator<ManagedObject> iterator;

    public MoIterator(Collection<? extends ManagedObject> mos) {
        iterator = new ArrayList<ManagedObject>(mos).iterator();
    }

    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    public Object nextElement() {
        return iterator.next();
    }

    public ManagedObject nextMo() {
        return iterator.next();
    }
}
