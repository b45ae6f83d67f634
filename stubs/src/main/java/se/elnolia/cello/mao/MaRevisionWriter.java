/*
 * Stand-in for the MO access layer's writer of each started module's revision.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;

import se.elnolia.cello.moframework.Mopplet;

public class MaRevisionWriter {
    private static final List<String> written = new ArrayList<>();

    public static synchronized void writeRevision(Mopplet mopplet) {
        written.add(mopplet.getClass().getName());
    }

    public static synchronized List<String> getWritten() {
        return new ArrayList<>(written);
    }
}
