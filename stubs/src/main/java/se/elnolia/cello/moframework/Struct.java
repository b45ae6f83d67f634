/*
 * Stand-in for the MO framework's struct attribute value: member values by member name.
 */
package se.elnolia.cello.moframework;

import java.util.LinkedHashMap;
import java.util.Map;

public class Struct {
    private final Map<String, Object> members = new LinkedHashMap<>();

    /** The member's value, or null when the struct has no such member. */
    public Object getValue(String member) {
        return members.get(member);
    }

    public void setValue(String member, Object value) {
        members.put(member, value);
    }

    @Override
    public String toString() {
        return members.toString();
    }
}
