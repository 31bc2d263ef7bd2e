package app.alrabex;

import bd.p_2;
import bd.r_2;

import cd.m_2;

/**
 * Forwards a terminal click to the owning airport item's callback, together with that item's
 * airport.
 */
public final class AlraBexTerminalClickAction extends m_2 implements r_2 {

    public final AlraBexAirportItem item;

    @Override
    public final Object H(Object o, Object o1, Object o2, Object o3) {
        AlraBexTerminalItem terminalItem = (AlraBexTerminalItem) o2;
        AlraBexAirportItem airportItem = this.item;
        ((p_2) airportItem.onTerminalClick).I(airportItem.u, terminalItem.u);
        // Every terminal click is reported as handled.
        return Boolean.TRUE;
    }

    public AlraBexTerminalClickAction(AlraBexAirportItem item) {
        super(4);
        this.item = item;
    }
}
