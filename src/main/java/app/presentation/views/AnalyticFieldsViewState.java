/*
 * Relays presenter calls to any attached AnalyticFieldsView through Moxy's command queue. Each
 * method wraps its arguments in a command, queues it with beforeApply, forwards the call to every
 * attached view, then calls afterApply. The queue lets a view that attaches later catch up: it
 * gets the latest field list and button state replayed, and a selection event that found no view
 * is delivered once.
 */
package app.presentation.views;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;

public final class AnalyticFieldsViewState extends MvpViewState<AnalyticFieldsView> implements AnalyticFieldsView {
    @Override
    public final void onFieldSelected() {
        AnalyticFieldsViewState.OnFieldSelectedCommand onFieldSelectedCommand = new AnalyticFieldsViewState.OnFieldSelectedCommand();
        // Queuing comes before the view check so the command is kept even when no view is attached
        // yet.
        this.viewCommands.beforeApply(onFieldSelectedCommand);
        // Returning here skips afterApply, so a one-execution command stays queued and fires when
        // a view next attaches.
        if(this.hasNotView()) {
            return;
        }

        Iterator<AnalyticFieldsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AnalyticFieldsView view = iterator.next();
            view.onFieldSelected();
        }

        // For the one-execution strategy this removes the command, so the event is not replayed to
        // views that attach later.
        this.viewCommands.afterApply(onFieldSelectedCommand);
    }

    @Override
    public final void enableButton(boolean enabled) {
        // A new command is built for each call, and add-to-end-single drops any earlier
        // enableButton command, so true then false replays just false.
        AnalyticFieldsViewState.EnableButtonCommand enableButtonCommand = new AnalyticFieldsViewState.EnableButtonCommand(enabled);
        this.viewCommands.beforeApply(enableButtonCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AnalyticFieldsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AnalyticFieldsView view = iterator.next();
            view.enableButton(enabled);
        }

        this.viewCommands.afterApply(enableButtonCommand);
    }

    @Override
    public final void populateFields(List<CompanyAnalytic.Field> fields) {
        AnalyticFieldsViewState.PopulateFieldsCommand populateFieldsCommand = new AnalyticFieldsViewState.PopulateFieldsCommand(fields);
        this.viewCommands.beforeApply(populateFieldsCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<AnalyticFieldsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            AnalyticFieldsView view = iterator.next();
            view.populateFields(fields);
        }

        this.viewCommands.afterApply(populateFieldsCommand);
    }

    /**
     * Keeps the list reference as passed, so changes made to that list afterwards show up when the
     * command is replayed.
     */
    public final class PopulateFieldsCommand extends ViewCommand<AnalyticFieldsView> {
        public final List<CompanyAnalytic.Field> fields;

        public PopulateFieldsCommand(List<CompanyAnalytic.Field> fields) {
            super("populateFields", AddToEndSingleStrategy.class);
            this.fields = fields;
        }

        @Override
        public final void apply(AnalyticFieldsView viewObject) {
            viewObject.populateFields(fields);
        }
    }

    public final class EnableButtonCommand extends ViewCommand<AnalyticFieldsView> {
        public final boolean enabled;

        public EnableButtonCommand(boolean enabled) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(AnalyticFieldsView viewObject) {
            viewObject.enableButton(enabled);
        }
    }

    /**
     * Carries no data; its strategy keeps it only until it has reached a view once.
     */
    public final class OnFieldSelectedCommand extends ViewCommand<AnalyticFieldsView> {
        public OnFieldSelectedCommand() {
            super("onFieldSelected", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(AnalyticFieldsView viewObject) {
            viewObject.onFieldSelected();
        }
    }
}
