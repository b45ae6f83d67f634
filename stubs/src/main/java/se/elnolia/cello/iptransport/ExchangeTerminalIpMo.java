/*
 * Stand-in for the node's IP exchange terminal MO, as the node hands it in.
 */
package se.elnolia.cello.iptransport;

import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;

public class ExchangeTerminalIpMo extends CelloMao {
    public ExchangeTerminalIpMo(ManagedObject parent, String id) throws MoNameAlreadyTakenException {
        super(parent, "ExchangeTerminalIp", id, null, InitialMaoContext.instance());
    }
}
