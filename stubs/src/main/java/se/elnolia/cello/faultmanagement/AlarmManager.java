/*
 * Stand-in for the host's alarm manager: the alarm definitions, which alarm each FRO specific
 * problem maps to, and the active alarms, so a run can read them.
 */
package se.elnolia.cello.faultmanagement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;

public class AlarmManager {
    private static final Map<String, String> definitions = new LinkedHashMap<>();
    private static final Map<String, String> mappings = new HashMap<>();
    private static final List<Alarm> active = new ArrayList<>();

    /** One active alarm. */
    public static class Alarm {
        public final ManagedObject mo;
        public final int specificProblem;
        public final String name;

        Alarm(ManagedObject mo, int specificProblem, String name) {
            this.mo = mo;
            this.specificProblem = specificProblem;
            this.name = name;
        }

        @Override
        public String toString() {
            return name + " on " + mo;
        }
    }

    /** The repository where a module defines its alarms. */
    public static class DefinitionRepository {
        public void define(String alarmName, String text) {
            synchronized (AlarmManager.class) {
                definitions.put(alarmName, text);
            }
        }
    }

    public static DefinitionRepository getDefinitionRepository() {
        return new DefinitionRepository();
    }

    public static synchronized Map<String, String> getDefinitions() {
        return new LinkedHashMap<>(definitions);
    }

    /** Maps a specific problem of the FRO that the source proxy serves to a defined alarm. */
    public static synchronized void mapFroAlarm(String source, int specificProblem, String alarmName) {
        if (!definitions.containsKey(alarmName)) {
            throw new IllegalArgumentException("Alarm not defined: " + alarmName);
        }
        mappings.put(source + "#" + specificProblem, alarmName);
    }

    /** The alarm mapped for that source and specific problem, or null when none. */
    public static synchronized String getMappedAlarm(String source, int specificProblem) {
        return mappings.get(source + "#" + specificProblem);
    }

    public static synchronized void raise(ManagedObject mo, int specificProblem, String name) {
        clear(mo, specificProblem);
        active.add(new Alarm(mo, specificProblem, name));
    }

    public static synchronized void clear(ManagedObject mo, int specificProblem) {
        active.removeIf(a -> a.mo == mo && a.specificProblem == specificProblem);
    }

    public static synchronized List<Alarm> getActiveAlarms() {
        return new ArrayList<>(active);
    }
}
