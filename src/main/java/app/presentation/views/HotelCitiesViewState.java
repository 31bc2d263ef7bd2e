/*
 * Relays presenter calls to attached HotelCitiesView instances through Moxy's command queue. Each
 * method builds a command, queues it with beforeApply, returns early if no view is attached, and
 * otherwise forwards the call to every view and then calls afterApply. A view that attaches later
 * receives the newest pair of city lists, the last of show or hide progress, and, once, a
 * selection event that found no view.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.hotel.HotelCity;

public final class HotelCitiesViewState extends MvpViewState<HotelCitiesView> implements HotelCitiesView {
    @Override
    public final void showProgress() {
        HotelCitiesViewState.ShowProgressCommand showProgressCommand = new HotelCitiesViewState.ShowProgressCommand();
        // Queued before the view check so progress state is kept while no view is attached.
        this.viewCommands.beforeApply(showProgressCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<HotelCitiesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            HotelCitiesView view = iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void populateHotelCityList(List<HotelCity> cities, List<HotelCity> secondaryCities) {
        // Both lists go into one command, so replay restores them together as the last pair
        // passed.
        HotelCitiesViewState.PopulateHotelCityListCommand populateHotelCityListCommand = new HotelCitiesViewState.PopulateHotelCityListCommand(cities, secondaryCities);
        this.viewCommands.beforeApply(populateHotelCityListCommand);
        // Returning before afterApply leaves the command queued for the next attach.
        if(this.hasNotView()) {
            return;
        }

        Iterator<HotelCitiesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            HotelCitiesView view = iterator.next();
            view.populateHotelCityList(cities, secondaryCities);
        }

        this.viewCommands.afterApply(populateHotelCityListCommand);
    }

    @Override
    public final void onStationSelected() {
        HotelCitiesViewState.OnStationSelectedCommand onStationSelectedCommand = new HotelCitiesViewState.OnStationSelectedCommand();
        // Queued even without a view so the selection event is held until one attaches.
        this.viewCommands.beforeApply(onStationSelectedCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<HotelCitiesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            HotelCitiesView view = iterator.next();
            view.onStationSelected();
        }

        // The one-execution strategy removes the event here, so it is not replayed to later views.
        this.viewCommands.afterApply(onStationSelectedCommand);
    }

    @Override
    public final void hideProgress() {
        HotelCitiesViewState.HideProgressCommand hideProgressCommand = new HotelCitiesViewState.HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<HotelCitiesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            HotelCitiesView view = iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Add-to-end-single drops any earlier list command, so the replayed cities and secondaryCities
     * come from the same call.
     */
    public final class PopulateHotelCityListCommand extends ViewCommand<HotelCitiesView> {
        public final List<HotelCity> cities;
        public final List<HotelCity> secondaryCities;

        public PopulateHotelCityListCommand(List<HotelCity> cities, List<HotelCity> secondaryCities) {
            super("populateHotelCityList", AddToEndSingleStrategy.class);
            this.cities = cities;
            this.secondaryCities = secondaryCities;
        }

        @Override
        public final void apply(HotelCitiesView viewObject) {
            viewObject.populateHotelCityList(cities, secondaryCities);
        }
    }

    /**
     * Carries no data; it is delivered once and then removed from the queue.
     */
    public final class OnStationSelectedCommand extends ViewCommand<HotelCitiesView> {
        public OnStationSelectedCommand() {
            super("onStationSelected", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(HotelCitiesView viewObject) {
            viewObject.onStationSelected();
        }
    }

    public final class ShowProgressCommand extends ViewCommand<HotelCitiesView> {
        public ShowProgressCommand() {
            // Show and hide share the tag progress, so the tag strategy keeps only the most recent
            // of the two; show, show, hide replays just hide.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(HotelCitiesView viewObject) {
            viewObject.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<HotelCitiesView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(HotelCitiesView viewObject) {
            viewObject.hideProgress();
        }
    }
}
