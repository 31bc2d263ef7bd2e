/*
 * Records each taxi view update as a command, then passes it to every attached view. When no view
 * is attached, the command stays stored and reaches the next view that attaches. Both commands use
 * the add-to-end-single strategy, so replay gives only the latest service and the latest passenger
 * list.
 */
package taxi.view;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.service.taxi.TaxiCustomer;
import ru.cybenia.app.domain.model.service.taxi.TaxiService;

public final class TaxiViewState extends MvpViewState<TaxiView> implements TaxiView {
    @Override
    public final void populateService(TaxiService service) {
        PopulateServiceCommand command = new PopulateServiceCommand(service);
        // Recording comes before the attached-view check, so an update made while no view is
        // attached is kept for replay.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iter = views.iterator();
        while (iter.hasNext()) {
            TaxiView view = (TaxiView) iter.next();
            view.populateService(service);
        }
        // Skipped by the early return, so this post-delivery step runs only once the command has
        // reached the attached views.
        viewCommands.afterApply(command);
    }

    @Override
    public final void populatePassenger(List<TaxiCustomer> passengers) {
        PopulatePassengerCommand command = new PopulatePassengerCommand(passengers);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iter = views.iterator();
        while (iter.hasNext()) {
            TaxiView view = (TaxiView) iter.next();
            view.populatePassenger(passengers);
        }
        viewCommands.afterApply(command);
    }

    public final class PopulatePassengerCommand extends ViewCommand {
        /**
         * Keeps the caller's list reference for replay, so later changes to that list show up
         * then.
         */
        public final List<TaxiCustomer> passengers;

        public PopulatePassengerCommand(List<TaxiCustomer> passengers) {
            // Under this strategy a new passenger command replaces the previous one in the queue
            // instead of adding to it.
            super("populatePassenger", AddToEndSingleStrategy.class);
            this.passengers = passengers;
        }

        @Override
        public final void apply(MvpView view) {
            ((TaxiView) view).populatePassenger(passengers);
        }
    }

    public final class PopulateServiceCommand extends ViewCommand {
        public final TaxiService service;

        public PopulateServiceCommand(TaxiService service) {
            // Same replace-on-repeat strategy as the passenger command, under its own tag, so the
            // two never displace each other.
            super("populateService", AddToEndSingleStrategy.class);
            this.service = service;
        }

        @Override
        public final void apply(MvpView view) {
            ((TaxiView) view).populateService(service);
        }
    }
}
