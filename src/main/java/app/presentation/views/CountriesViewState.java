/*
 * Relays presenter calls to attached CountriesView instances through Moxy's command queue. Each
 * method builds a command, queues it with beforeApply, returns early when no view is attached and
 * otherwise forwards the call to every view before afterApply. A view that attaches later gets the
 * latest country list and button state, whichever of show or hide progress came last, and a
 * pending country-selection event once.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Country;

public final class CountriesViewState extends MvpViewState<CountriesView> implements CountriesView {
    @Override
    public final void showProgress() {
        CountriesViewState.ShowProgressCommand showProgressCommand = new CountriesViewState.ShowProgressCommand();
        // Queued before the view check so the progress state survives while no view is attached.
        this.viewCommands.beforeApply(showProgressCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<CountriesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CountriesView view = iterator.next();
            view.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void populateCountries(List<Country> countries) {
        // Holds the list reference as given; the strategy keeps only the newest populateCountries
        // command.
        CountriesViewState.PopulateCountriesCommand populateCountriesCommand = new CountriesViewState.PopulateCountriesCommand(countries);
        this.viewCommands.beforeApply(populateCountriesCommand);
        // The early return skips afterApply, so the queued command waits for the next attach.
        if(this.hasNotView()) {
            return;
        }

        Iterator<CountriesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CountriesView view = iterator.next();
            view.populateCountries(countries);
        }

        this.viewCommands.afterApply(populateCountriesCommand);
    }

    @Override
    public final void enableButton(boolean enabled) {
        // A later enableButton call replaces this one in the queue; true then false replays only
        // false.
        CountriesViewState.EnableButtonCommand enableButtonCommand = new CountriesViewState.EnableButtonCommand(enabled);
        this.viewCommands.beforeApply(enableButtonCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<CountriesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CountriesView view = iterator.next();
            view.enableButton(enabled);
        }

        this.viewCommands.afterApply(enableButtonCommand);
    }

    @Override
    public final void onCountrySelected() {
        CountriesViewState.OnCountrySelectedCommand onCountrySelectedCommand = new CountriesViewState.OnCountrySelectedCommand();
        // Queued even with no view attached so the selection event is not lost.
        this.viewCommands.beforeApply(onCountrySelectedCommand);
        // Without a view the event stays queued and is applied once when a view attaches.
        if(this.hasNotView()) {
            return;
        }

        Iterator<CountriesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CountriesView view = iterator.next();
            view.onCountrySelected();
        }

        // The one-execution strategy drops the event here, so a view that attaches later does not
        // see it again.
        this.viewCommands.afterApply(onCountrySelectedCommand);
    }

    @Override
    public final void hideProgress() {
        CountriesViewState.HideProgressCommand hideProgressCommand = new CountriesViewState.HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<CountriesView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CountriesView view = iterator.next();
            view.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Stores the list reference as passed; later edits to that list show up on replay.
     */
    public final class PopulateCountriesCommand extends ViewCommand<CountriesView> {
        public final List<Country> countries;

        public PopulateCountriesCommand(List<Country> countries) {
            super("populateCountries", AddToEndSingleStrategy.class);
            this.countries = countries;
        }

        @Override
        public final void apply(CountriesView viewObject) {
            viewObject.populateCountries(countries);
        }
    }

    /**
     * Carries no data and runs once per queued call under the one-execution strategy.
     */
    public final class OnCountrySelectedCommand extends ViewCommand<CountriesView> {
        public OnCountrySelectedCommand() {
            super("onCountrySelected", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(CountriesView viewObject) {
            viewObject.onCountrySelected();
        }
    }

    public final class EnableButtonCommand extends ViewCommand<CountriesView> {
        public final boolean enabled;

        public EnableButtonCommand(boolean enabled) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(CountriesView viewObject) {
            viewObject.enableButton(enabled);
        }
    }

    public final class ShowProgressCommand extends ViewCommand<CountriesView> {
        public ShowProgressCommand() {
            // The tag progress is shared with HideProgressCommand, so under the tag strategy each
            // replaces the other; hide then show leaves only show for replay.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(CountriesView viewObject) {
            viewObject.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<CountriesView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(CountriesView viewObject) {
            viewObject.hideProgress();
        }
    }
}
