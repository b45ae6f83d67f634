/*
 * Stand-in for the MO framework's factory of one MO type, as the framework registers it: it
 * creates MOs of its type and recovers them from their persistent data after a restart.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public abstract class MoFactory {
    private final String type;

    protected MoFactory(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public InitialMaoContext getMaoContext() {
        return InitialMaoContext.instance();
    }

    public void registerFactory() {
        getMaoContext().getMoAccessor().registerFactory(this);
    }

    public ManagedObject create(ManagedObject parent, AttrList attrs, Coordinator coord)
            throws MoAccessException {
        throw new MoAccessException("MOs of type " + type + " are not created here");
    }

    public void recover(MoData data) throws MoAccessException {
    }
}
