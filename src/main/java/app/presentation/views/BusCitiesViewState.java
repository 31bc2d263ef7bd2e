/*
 * Turns BusCitiesView calls into queued Moxy commands and forwards each to the attached views.
 * Showing cities keeps only the newest list in the queue, and closing is held only until a view
 * has received it.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.service.bus.BusCity;

public final class BusCitiesViewState extends MvpViewState<BusCitiesView> implements BusCitiesView {
    @java.lang.Override
    public final void close() {
        BusCitiesViewState.CloseCommand command = new BusCitiesViewState.CloseCommand();
        // Queue first, then check for views: a close issued while detached is kept and delivered
        // on the next attach.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            BusCitiesView v = (BusCitiesView)iterator.next();
            v.close();
        }

        // For the close command this removes it from the queue again, so it is not replayed on a
        // later attach.
        this.viewCommands.afterApply(command);
    }

    @java.lang.Override
    public final void showCities(List<BusCity> cities) {
        BusCitiesViewState.PopulateCitiesCommand command = new BusCitiesViewState.PopulateCitiesCommand(cities);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            BusCitiesView v = (BusCitiesView)iterator.next();
            v.showCities(cities);
        }

        this.viewCommands.afterApply(command);
    }

    public final class PopulateCitiesCommand extends ViewCommand<BusCitiesView> {
        public final List<BusCity> cities;

        public PopulateCitiesCommand(List<BusCity> cities) {
            // By strategy, showCities twice with lists A and B leaves only B's command; the stored
            // list is the caller's own object.
            super("populateCities", AddToEndSingleStrategy.class);
            this.cities = cities;
        }

        @java.lang.Override
        public final void apply(BusCitiesView v) {
            v.showCities(this.cities);
        }
    }

    public final class CloseCommand extends ViewCommand<BusCitiesView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @java.lang.Override
        public final void apply(BusCitiesView v) {
            v.close();
        }
    }
}
