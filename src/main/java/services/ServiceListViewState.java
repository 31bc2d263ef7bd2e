/*
 * Moxy view state for the service list. `populateServices` queues a command before checking for
 * attached views, forwards the list to each view, then notifies the queue.
 * `AddToEndSingleStrategy` keeps only the latest list, so a view that attaches later receives just
 * that one.
 */
package services;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.service.ServiceType;

public final class ServiceListViewState extends MvpViewState<ServiceListView> implements ServiceListView {
    @Override
    public final void populateServices(List<? extends ServiceType> serviceTypes) {
        PopulateServiceCommand command = new PopulateServiceCommand(serviceTypes);
        viewCommands.beforeApply(command);

        // Returning here still leaves the command queued, so the next view to attach gets this
        // list.
        if (hasNotView()) return;

        for (ServiceListView view : views) view.populateServices(serviceTypes);

        viewCommands.afterApply(command);
    }

    public final class PopulateServiceCommand extends ViewCommand {
        public final List<? extends ServiceType> services;

        public PopulateServiceCommand(List<? extends ServiceType> services) {
            super("populateService", AddToEndSingleStrategy.class);
            this.services = services;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ServiceListView) mvpView).populateServices(services);
        }
    }
}
