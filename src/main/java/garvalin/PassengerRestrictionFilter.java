/*
 * When invoked with no arguments, passes the AlleVo restrictions belonging to this ticket's
 * passenger to the parent item's onAlleVoChanged callback and returns Unit. The restrictions are
 * read from the parent's model at call time, not when the filter is built.
 */
package garvalin;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.service.avia.AviaTicket;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

public final class PassengerRestrictionFilter extends Lambda implements Function0 {
    public final GarvaLinItem parent;
    public final AviaTicket ticket;

    public PassengerRestrictionFilter(GarvaLinItem garvaLinItem, AviaTicket aviaTicket) {
        super(0);
        this.parent = garvaLinItem;
        this.ticket = aviaTicket;
    }

    @Override
    public final Object invoke() {
        GarvaLinItem parent = this.parent;
        Function1 onAlleVoChanged = parent.onAlleVoChanged;
        Iterable alleVoRestrictions = ((GarvaLin) parent.getModel()).getAlleVoRestrictions();
        AviaTicket passengerTicket = this.ticket;
        ArrayList arrayList = new ArrayList();
        for (Object next : alleVoRestrictions) {
            Long userId = ((AlleVoRestriction) next).getUserId();
            long ticketUserId = passengerTicket.getUserId();
            // A restriction with a null user id never matches; when nothing matches, an empty list
            // is still passed on.
            if (userId != null && userId.longValue() == ticketUserId) {
                arrayList.add(next);
            }
        }
        onAlleVoChanged.invoke(arrayList);
        return Unit.INSTANCE;
    }
}
