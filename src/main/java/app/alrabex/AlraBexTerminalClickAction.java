/*
 * Click callback for the terminal list inside an airport row. It passes the owning airport's model
 * and the clicked terminal's model to that airport item's onTerminalClick.
 */
package app.alrabex;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

public final class AlraBexTerminalClickAction extends Lambda implements Function4 {

    public final AlraBexAirportItem item;

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // The third argument is the clicked terminal item; returning TRUE reports the click as
        // consumed.
        AlraBexTerminalItem terminalItem = (AlraBexTerminalItem) o2;
        AlraBexAirportItem airportItem = this.item;
        ((Function2) airportItem.onTerminalClick).invoke(airportItem.getModel(), terminalItem.getModel());
        return Boolean.TRUE;
    }

    public AlraBexTerminalClickAction(AlraBexAirportItem item) {
        super(4);
        this.item = item;
    }
}
