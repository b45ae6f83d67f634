/*
 * Stand-in for the MO-FRO layer's struct FRO parameter: member parameters keyed
 * "struct_member", as in the FRO bundle.
 */
package se.elnolia.cello.maofro.framework;

import java.util.Map;

public class StructParameter extends Parameter {
    public StructParameter(String name, Map<String, Parameter> members) {
        super(name, members);
    }

    /** The member parameter of that key, or null when the FRO gave none. */
    public Parameter get(String memberKey) {
        return ((Map<String, Parameter>) getObject()).get(memberKey);
    }

    public Map<String, Parameter> getMembers() {
        return (Map<String, Parameter>) getObject();
    }
}
