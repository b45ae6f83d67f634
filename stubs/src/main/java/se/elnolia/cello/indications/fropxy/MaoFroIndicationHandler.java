/*
 * Stand-in for the host's handler of FRO indications to the MOs it serves; the MOs of this
 * module are only handed it.
 */
package se.elnolia.cello.indications.fropxy;

public class MaoFroIndicationHandler {
}
