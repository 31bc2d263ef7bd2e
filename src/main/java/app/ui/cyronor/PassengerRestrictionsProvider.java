/*
 * Filters the card model's restrictions down to those for one ticket's user and passes the result
 * to the card's onRestrictionsChanged callback. Each passenger row gets its own instance bound to
 * its ticket.
 */
package app.ui.cyronor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.Unit;

import ru.cybenia.app.domain.model.service.cyronor.CyroNorService;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

public final class PassengerRestrictionsProvider extends Lambda implements Function0 {

    public final CyroNorServiceItem item;
    public final CyroNorTicket ticket;

    public PassengerRestrictionsProvider(CyroNorServiceItem cyroNorServiceItem,
                                         CyroNorTicket ticket) {
        super(0);
        this.item = cyroNorServiceItem;
        this.ticket = ticket;
    }

    @Override
    public Object invoke() {
        // The callback and the restriction list are both read from the item at call time.
        final Function1 function1 = this.item.onRestrictionsChanged;
        final Iterable restrictions = ((CyroNorService) this.item.getModel()).getAlleVoRestrictions();
        final var ticket = this.ticket;
        final ArrayList list = new ArrayList<>();
        for (final Object elem : restrictions) {
            var restriction = (AlleVoRestriction) elem;
            long userId = ticket.getUserId();
            Long restrictionUserId = restriction.getUserId();
            boolean equals = false;
            // A restriction with no user id never matches. For a ticket with user 42, only
            // restrictions whose user id equals 42 are kept.
            if (restrictionUserId != null && restrictionUserId.longValue() == userId) {
                equals = true;
            }
            if (equals) {
                list.add(elem);
            }
        }
        // The callback is called even when nothing matches, and then it receives an empty list.
        function1.invoke(list);
        return Unit.INSTANCE;
    }
}
