/*
 * Moxy view state between a presenter and any attached CyroNorView: each interface method wraps
 * its arguments in a ViewCommand, hands it to the command queue, then calls every attached view
 * directly. The queue keeps commands so that a view attaching later gets them replayed through
 * apply. Filter, date, fare and button commands use AddToEndSingle, so the queue holds at most the
 * latest of each kind; both progress commands share the tag "progress" and replace each other.
 */
package app.cyronor.view;

import java.time.LocalDate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.params.CyroNorFilter;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare;

public final class CyroNorViewState extends MvpViewState<CyroNorView> implements CyroNorView {

    /**
     * Queued form of populateFiltering; apply replays the stored filter onto a view that attaches
     * after the call.
     */
    public final class PopulateFilteringCommand extends ViewCommand<CyroNorView> {

        private final CyroNorFilter filter;

        public PopulateFilteringCommand(final CyroNorFilter filter) {
            super("populateFiltering", AddToEndSingleStrategy.class);
            this.filter = filter;
        }

        @Override
        public final void apply(final CyroNorView cyroNorView) {
            cyroNorView.populateFiltering(this.filter);
        }
    }

    @Override
    public final void populateFiltering(final CyroNorFilter filter) {
        final PopulateFilteringCommand populateFilteringCommand = new PopulateFilteringCommand(filter);
        // The strategy updates the queue before any view is touched, so the command is recorded
        // even when no view is attached.
        this.viewCommands.beforeApply(populateFilteringCommand);
        // With no view attached, stop here: the command waits in the queue and reaches the view
        // through apply once it attaches.
        if (this.hasNotView()) {
            return;
        }

        // Views attached now get the call directly rather than through the command's apply.
        for (final CyroNorView cyroNorView : this.views) {
            cyroNorView.populateFiltering(filter);
        }

        // Lets the strategy adjust the queue after delivery; this step is skipped on the early
        // return above.
        this.viewCommands.afterApply(populateFilteringCommand);
    }

    public final class OnDateChangedCommand extends ViewCommand<CyroNorView> {

        private final LocalDate date;

        public OnDateChangedCommand(final LocalDate date) {
            super("onDateChanged", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public final void apply(final CyroNorView cyroNorView) {
            cyroNorView.onDateChanged(this.date);
        }
    }

    @Override
    public final void onDateChanged(final LocalDate date) {
        // A fresh command per call; queuing it drops an earlier OnDateChangedCommand, so two date
        // changes before a view attaches replay only the second date.
        final OnDateChangedCommand onDateChangedCommand = new OnDateChangedCommand(date);
        this.viewCommands.beforeApply(onDateChangedCommand);
        if (this.hasNotView()) {
            return;
        }

        for (final CyroNorView cyroNorView : this.views) {
            cyroNorView.onDateChanged(date);
        }

        this.viewCommands.afterApply(onDateChangedCommand);
    }

    public final class OnCyroNorSelectedCommand extends ViewCommand<CyroNorView> {

        private final CyroNorFare fare;

        public OnCyroNorSelectedCommand(final CyroNorFare fare) {
            super("onCyroNorSelected", AddToEndSingleStrategy.class);
            this.fare = fare;
        }

        @Override
        public final void apply(final CyroNorView cyroNorView) {
            cyroNorView.onCyroNorSelected(this.fare);
        }
    }

    @Override
    public final void onCyroNorSelected(final CyroNorFare fare) {
        final OnCyroNorSelectedCommand onCyroNorSelectedCommand = new OnCyroNorSelectedCommand(fare);
        this.viewCommands.beforeApply(onCyroNorSelectedCommand);
        if (this.hasNotView()) {
            return;
        }

        for (final CyroNorView cyroNorView : this.views) {
            cyroNorView.onCyroNorSelected(fare);
        }

        this.viewCommands.afterApply(onCyroNorSelectedCommand);
    }

    public final class EnableButtonCommand extends ViewCommand<CyroNorView> {

        private final boolean enabled;

        public EnableButtonCommand(final boolean enabled) {
            // The tag differs from the method name; AddToEndSingle replaces an earlier command of
            // the same class, so only the last enabled state is replayed.
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(final CyroNorView cyroNorView) {
            cyroNorView.setButtonEnabled(this.enabled);
        }
    }

    @Override
    public final void setButtonEnabled(final boolean enabled) {
        final EnableButtonCommand enableButtonCommand = new EnableButtonCommand(enabled);
        this.viewCommands.beforeApply(enableButtonCommand);
        if (this.hasNotView()) {
            return;
        }

        for (final CyroNorView cyroNorView : this.views) {
            cyroNorView.setButtonEnabled(enabled);
        }

        this.viewCommands.afterApply(enableButtonCommand);
    }

    /**
     * Shares the "progress" tag with ShowProgressTaggedCommand; under AddToEndSingleTag the newer
     * of the two replaces the older, so a reattached view sees only the last progress state.
     */
    public final class ShowProgressCommand extends ViewCommand<CyroNorView> {

        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(final CyroNorView cyroNorView) {
            cyroNorView.showProgress();
        }
    }

    @Override
    public final void showProgress() {
        final ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (this.hasNotView()) {
            return;
        }

        for (final CyroNorView cyroNorView : this.views) {
            cyroNorView.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * apply calls hideProgress, so this class is the queued form of hideProgress below.
     */
    public final class ShowProgressTaggedCommand extends ViewCommand<CyroNorView> {
        public ShowProgressTaggedCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(final CyroNorView cyroNorView) {
            cyroNorView.hideProgress();
        }
    }

    @Override
    public final void hideProgress() {
        final ShowProgressTaggedCommand command = new ShowProgressTaggedCommand();
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (final CyroNorView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

}
