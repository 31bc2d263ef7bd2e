/*
 * Records each AlraBexView call as a command in the inherited queue and forwards it to every
 * attached view. Each public method takes the same steps in order: build the command, call
 * beforeApply so the queue's strategy can store it, return early if no view is attached, call each
 * view, then call afterApply. The nested command classes keep the call's arguments so the queue
 * can replay them on a view that attaches later. The two progress commands share one tag, so show
 * and hide replace each other in the queue.
 */
package app.presentation.alrabex;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails;

/**
 * Moxy view state for AlraBexView. Content calls are kept for replay, so a recreated view gets the
 * latest variant details and images without a new load.
 */
public final class AlraBexViewState extends MvpViewState<AlraBexView> implements AlraBexView {

    @Override
    public final void populateVariant(AlraBexServiceDetails details) {
        PopulateVariantCommand populateVariantCommand =
                new PopulateVariantCommand(details);
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and can reach the next view that attaches.
        viewCommands.beforeApply(populateVariantCommand);
        // With no view attached the call stops here, and the queued command is its only record.
        if (hasNotView()) {
            return;
        }
        for (final AlraBexView view : views) {
            view.populateVariant(details);
        }
        // afterApply gives the strategy a step after delivery; for AddToEndSingleStrategy the
        // command stays queued for replay.
        viewCommands.afterApply(populateVariantCommand);
    }

    @Override
    public final void populateImages(List<String> items) {
        PopulateImagesCommand populateImagesCommand =
                new PopulateImagesCommand(items);
        viewCommands.beforeApply(populateImagesCommand);
        if (hasNotView()) {
            return;
        }
        for (final AlraBexView view : views) {
            view.populateImages(items);
        }
        viewCommands.afterApply(populateImagesCommand);
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (final AlraBexView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (final AlraBexView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    public final class PopulateVariantCommand extends ViewCommand<AlraBexView> {
        public final AlraBexServiceDetails details;

        public PopulateVariantCommand(AlraBexServiceDetails details) {
            // A new command with the name "populateVariant" and AddToEndSingleStrategy replaces
            // the earlier one, so a recreated view gets only the latest details.
            super("populateVariant", AddToEndSingleStrategy.class);
            this.details = details;
        }

        @Override
        public final void apply(AlraBexView view) {
            view.populateVariant(details);
        }
    }

    public final class PopulateImagesCommand extends ViewCommand<AlraBexView> {
        public final List<String> items;

        public PopulateImagesCommand(List<String> items) {
            super("populateImages", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(AlraBexView view) {
            view.populateImages(items);
        }
    }

    public final class ShowProgressCommand extends ViewCommand<AlraBexView> {

        public ShowProgressCommand() {
            // Show and hide both use the tag "progress" with AddToEndSingleTagStrategy, so the
            // queue holds at most one of them; after showProgress then hideProgress, only the hide
            // is replayed.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(AlraBexView view) {
            view.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<AlraBexView> {

        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(AlraBexView view) {
            view.hideProgress();
        }
    }
}
