/*
 * Moxy view state for the AlraBex variant list. Each view method wraps its arguments in a command
 * object, hands it to the command queue, and then forwards the call to every attached view. The
 * strategy of each command decides what stays in the queue for replay when a view attaches or
 * re-attaches, so the presenter can call these methods while no view exists.
 */
package app.service.alrabex;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexDetailedFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;

public final class AlraBexVariantListViewState extends MvpViewState<AlraBexVariantListView> implements AlraBexVariantListView {

    /**
     * Replay copy of initDetailedFiltering. Under AddToEndSingleStrategy with the tag
     * "initDetailedFiltering", a newer call replaces the older one in the queue.
     */
    public final class InitDetailedFilteringCommand extends ViewCommand<AlraBexVariantListView> {
        public final AlraBexDetailedFilter filter;
        public final boolean withGroups;

        public InitDetailedFilteringCommand(AlraBexDetailedFilter filter, boolean withGroups) {
            super("initDetailedFiltering", AddToEndSingleStrategy.class);
            this.filter = filter;
            this.withGroups = withGroups;
        }

        @Override
        public void apply(AlraBexVariantListView view) {
            view.initDetailedFiltering(this.filter, this.withGroups);
        }
    }

    public final class PopulateVariantsCommand extends ViewCommand<AlraBexVariantListView> {
        /**
         * The list reference is stored as passed, so a replayed command hands views the same list
         * object the presenter supplied.
         */
        public final List<AlraBexVariant> variants;

        public PopulateVariantsCommand(List<AlraBexVariant> list) {
            super("populateVariants", AddToEndSingleStrategy.class);
            this.variants = list;
        }

        @Override
        public void apply(AlraBexVariantListView view) {
            view.populateVariants(this.variants);
        }
    }

    public final class ResultIsEmptyCommand extends ViewCommand<AlraBexVariantListView> {
        public ResultIsEmptyCommand() {
            // OneExecutionStateStrategy drops the command after it is applied. If no view is
            // attached, it waits in the queue and runs once on the next attach.
            super("resultIsEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AlraBexVariantListView view) {
            view.resultIsEmpty();
        }
    }

    public final class ShowProgressCommand extends ViewCommand<AlraBexVariantListView> {
        public ShowProgressCommand() {
            // Show and hide share the tag "progress" under AddToEndSingleTagStrategy, so each
            // replaces the other in the queue. After showProgress then hideProgress with no view
            // attached, only hideProgress is replayed.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AlraBexVariantListView view) {
            view.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<AlraBexVariantListView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AlraBexVariantListView view) {
            view.hideProgress();
        }
    }

    @Override
    public void initDetailedFiltering(AlraBexDetailedFilter alraBexDetailedFilter, boolean withGroups) {
        InitDetailedFilteringCommand initDetailedFilteringCommand = new InitDetailedFilteringCommand(alraBexDetailedFilter, withGroups);
        // beforeApply runs before the attached-view check, so the command is queued even when no
        // view is present.
        this.viewCommands.beforeApply(initDetailedFilteringCommand);
        // With no attached view the method stops here and skips afterApply; the queued command is
        // replayed when a view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator<AlraBexVariantListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            // Live calls go straight to the views; the command's apply method is used only when
            // the queue replays it.
            iterator.next().initDetailedFiltering(alraBexDetailedFilter, withGroups);
        }
        // afterApply lets the strategy update the queue after delivery, for example by removing a
        // one-shot command.
        this.viewCommands.afterApply(initDetailedFilteringCommand);
    }

    @Override
    public void populateVariants(List<AlraBexVariant> list) {
        PopulateVariantsCommand populateVariantsCommand = new PopulateVariantsCommand(list);
        this.viewCommands.beforeApply(populateVariantsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AlraBexVariantListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().populateVariants(list);
        }
        this.viewCommands.afterApply(populateVariantsCommand);
    }

    @Override
    public void resultIsEmpty() {
        ResultIsEmptyCommand resultIsEmptyCommand = new ResultIsEmptyCommand();
        this.viewCommands.beforeApply(resultIsEmptyCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AlraBexVariantListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().resultIsEmpty();
        }
        this.viewCommands.afterApply(resultIsEmptyCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AlraBexVariantListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AlraBexVariantListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }
}
