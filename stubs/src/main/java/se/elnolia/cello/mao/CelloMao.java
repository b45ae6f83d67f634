/*
 * Stand-in for the MO access layer's base of an MO: its parent, type, id and local
 * distinguished name, its place in the MO repository, and its PM counter reads.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.transaction.Coordinator;

public class CelloMao implements ManagedObject {
    public static final int INTEGER_PM_TYPE = 1;

    private final ManagedObject parent;
    private final String type;
    private final String ldn;
    private final InitialMaoContext maoContext;
    private final List<ManagedObject> children = new ArrayList<>();

    public CelloMao(ManagedObject parent, String type, String id, Coordinator coord,
            InitialMaoContext maoContext) throws MoNameAlreadyTakenException {
        this.parent = parent;
        this.type = type;
        this.maoContext = maoContext;
        String rdn = type + "=" + id;
        ldn = parent instanceof CelloMao ? ((CelloMao) parent).ldn + "," + rdn : rdn;
        MoRepository.instance().add(ldn, this);
        if (parent instanceof CelloMao) {
            ((CelloMao) parent).children.add(this);
        }
    }

    /** Recovers the MO under the parent that its data's name gives. */
    public CelloMao(MoData data, InitialMaoContext maoContext) throws MoNameAlreadyTakenException {
        this(parentOf(data.getLocalDistinguishedName()), data.getType(),
                idOf(data.getLocalDistinguishedName()), null, maoContext);
    }

    private static ManagedObject parentOf(String ldn) {
        int comma = ldn.lastIndexOf(',');
        return comma < 0 ? null : MoRepository.instance().lookup(ldn.substring(0, comma));
    }

    private static String idOf(String ldn) {
        return ldn.substring(ldn.lastIndexOf('=') + 1);
    }

    public ManagedObject getParent() {
        return parent;
    }

    public MoIterator getChildren() {
        return new MoIterator(children);
    }

    public String getType() {
        return type;
    }

    public String getLocalDistinguishedName() {
        return ldn;
    }

    public InitialMaoContext getMaoContext() {
        return maoContext;
    }

    /** Removes the MO from the repository and from its parent. */
    public void delete(Coordinator coord) throws MoAccessException {
        MoRepository.instance().remove(ldn);
        if (parent instanceof CelloMao) {
            ((CelloMao) parent).children.remove(this);
        }
    }

    /** The FRO id under which the PM counters of this MO are kept. */
    public int getPmFroId(String counter, Coordinator coord) throws MoAccessException {
        return 0;
    }

    public int getPmAttribute(String counter, Coordinator coord) throws MoAccessException {
        return PmAppPortalImpl.readCounter(type, counter, getPmFroId(counter, coord));
    }

    /** The names of the PM counters of this MO type. */
    public String[] getCurrentPmRegister(Coordinator coord) throws MoAccessException {
        return PmAppPortalImpl.getCounterNames(type);
    }

    @Override
    public String toString() {
        return ldn;
    }
}
