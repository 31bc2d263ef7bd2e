/*
 * A deferred lookup for one ticket. When invoked, it filters the train service's restrictions down
 * to those belonging to the ticket's passenger and passes the resulting list to the item's
 * restrictions callback.
 */
package telsalia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

public final class TicketRestrictionsFilter extends Lambda implements Function0 {
    public final TrainTicket $ticket;
    public final TrainServiceItem this$0;

    public TicketRestrictionsFilter(TrainServiceItem trainServiceItem, TrainTicket trainTicket) {
        super(0);
        this.this$0 = trainServiceItem;
        this.$ticket = trainTicket;
    }

    @Override
    public final Object invoke() {
        Function1 restrictionsCallback = this.this$0.restrictionsCallback;
        Iterable<AlleVoRestriction> alleVoRestrictions = ((TrainService) this.this$0.getModel()).getAlleVoRestrictions();
        TrainTicket trainTicket = this.$ticket;
        Collection ticketRestrictions = new ArrayList();
        // A restriction matches only when its user id is non-null and equals the ticket's user id.
        // For restriction user ids [5, null, 7] and ticket user 5, only the first restriction is
        // kept.
        for (Object restriction : alleVoRestrictions) {
            Long userId = ((AlleVoRestriction) restriction).getUserId();
            long ticketUserId = trainTicket.getUserId();
            boolean matches = true;
            if (userId == null || userId.longValue() != ticketUserId) {
                matches = false;
            }
            if (matches) {
                ticketRestrictions.add(restriction);
            }
        }
        // The callback runs even when no restriction matches; in that case it receives an empty
        // list.
        restrictionsCallback.invoke((List) ticketRestrictions);
        return Unit.INSTANCE;
    }
}
