/*
 * Stand-in for the MO framework's persistent reference attribute: one MO, or with multiValued
 * a list of MOs.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.transaction.Coordinator;

public class ReferenceAttribute extends Attribute {
    private final boolean multiValued;
    private final List<ManagedObject> values = new ArrayList<>();

    public ReferenceAttribute(String name, boolean multiValued) {
        super(name);
        this.multiValued = multiValued;
    }

    /** The referred MO, or null when none; MoRemovedException when it is no longer there. */
    public ManagedObject getValue(Coordinator coord) throws MoRemovedException {
        ManagedObject[] mos = getValues(coord);
        return mos.length == 0 ? null : mos[0];
    }

    public ManagedObject[] getValues(Coordinator coord) throws MoRemovedException {
        for (ManagedObject mo : values) {
            if (!MoRepository.instance().contains(mo)) {
                throw new MoRemovedException(getName());
            }
        }
        return values.toArray(new ManagedObject[0]);
    }

    public void setValue(ManagedObject mo) {
        values.clear();
        if (mo != null) {
            values.add(mo);
        }
    }

    public void addValue(ManagedObject mo) {
        if (!multiValued) {
            values.clear();
        }
        values.add(mo);
    }

    public void removeValue(ManagedObject mo) {
        values.remove(mo);
    }

    @Override
    protected Attribute copy() {
        ReferenceAttribute copy = new ReferenceAttribute(getName(), multiValued);
        copy.values.addAll(values);
        return copy;
    }
}
