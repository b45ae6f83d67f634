/*
 * Stand-in for the MO access layer's alarm handler: raises and clears the alarm of an FRO
 * indication on an MO, named by the alarm mapped to the indication's specific problem.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.common.fropxy.FroFaultInd;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.moframework.ManagedObject;

public class AlarmHandler {

    /** @param source the class name of the proxy that got the indication */
    public static void addNonGenericAlarm(FroFaultInd indication, String source, ManagedObject mo) {
        int specificProblem = indication.getSpecificProblem();
        String name = AlarmManager.getMappedAlarm(source, specificProblem);
        AlarmManager.raise(mo, specificProblem,
                name == null ? "specificProblem " + specificProblem : name);
    }

    public static void clearNonGenericAlarm(int specificProblem, int signalNumber, ManagedObject mo) {
        AlarmManager.clear(mo, specificProblem);
    }
}
