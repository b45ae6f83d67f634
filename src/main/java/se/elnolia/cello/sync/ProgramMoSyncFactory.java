package se.elnolia.cello.sync;

import se.elnolia.cello.maofro.framework.FroMoFactory;
import se.elnolia.cello.maofro.framework.FroProxy;

/**
 * Factory of the Program MO type's synchronization part, served by the TU FPGA program FRO
 * proxy. It registers itself when made.
 */
public class ProgramMoSyncFactory extends FroMoFactory {
    public ProgramMoSyncFactory(FroProxy proxy) {
        super("Program", proxy);
        registerFactory();
    }
}
