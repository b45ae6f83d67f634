package se.elnolia.cello.sync;

import se.elnolia.cello.mao.FroInfo;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * The timing unit MO of a plug-in unit; findTuFroID sends its FRO id.
 */
public interface TimingUnitMo extends ManagedObject, FroInfo {
}
