/*
 * Stand-in for the MO framework's list of attribute values given to a create.
 */
package se.elnolia.cello.moframework;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttrList {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public AttrList put(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public boolean contains(String name) {
        return values.containsKey(name);
    }
}
