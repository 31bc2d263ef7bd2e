/*
 * Stands between the presenter and any attached bus variant list views. Each call is recorded as a
 * command in viewCommands and then delivered to every attached view. Recorded commands are
 * replayed to views that attach later, and each command's strategy decides what survives. Results
 * keep only the latest list; show and hide progress share one tag, so the newer replaces the
 * older; empty and error results are delivered once.
 */
package bus2;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.variant.BusVariant;

public final class BusVariantListViewState extends MvpViewState<BusVariantListView> implements BusVariantListView {
    @Override
    public final void showVariants(List<BusVariant> variants) {
        PopulateVariantsCommand command = new PopulateVariantsCommand(variants);
        // Recording comes first, so the early return below still leaves the command queued for the
        // next view that attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Attached views are called directly with the same argument rather than through
        // command.apply.
        Iterator iter = views.iterator();
        while (iter.hasNext()) {
            BusVariantListView view = (BusVariantListView) iter.next();
            view.showVariants(variants);
        }
        // Runs only after delivery; for one-shot commands this is where they leave the queue, so a
        // command skipped by the early return stays queued.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iter = views.iterator();
        while (iter.hasNext()) {
            BusVariantListView view = (BusVariantListView) iter.next();
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iter = views.iterator();
        while (iter.hasNext()) {
            BusVariantListView view = (BusVariantListView) iter.next();
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showEmpty() {
        ResultIsEmptyCommand command = new ResultIsEmptyCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iter = views.iterator();
        while (iter.hasNext()) {
            BusVariantListView view = (BusVariantListView) iter.next();
            view.showEmpty();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Shares the "progress" tag with ShowProgressCommand, so under the tag strategy only the newer
     * of the two is kept.
     */
    public final class HideProgressCommand extends ViewCommand {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((BusVariantListView) view).hideProgress();
        }
    }

    public final class PopulateVariantsCommand extends ViewCommand {
        public final List<BusVariant> variants;

        /**
         * Keeps the caller's list reference, so later changes to that list show up when the
         * command is replayed.
         */
        public PopulateVariantsCommand(List<BusVariant> variants) {
            super("populateVariants", AddToEndSingleStrategy.class);
            this.variants = variants;
        }

        @Override
        public final void apply(MvpView view) {
            ((BusVariantListView) view).showVariants(variants);
        }
    }

    public final class ResultIsEmptyCommand extends ViewCommand {
        public ResultIsEmptyCommand() {
            // One-shot: once it reaches a view it is dropped, so a view that reattaches does not
            // see it again.
            super("resultIsEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((BusVariantListView) view).showEmpty();
        }
    }

    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((BusVariantListView) view).showProgress();
        }
    }

    @Override
    public final void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator iter = views.iterator();
        while (iter.hasNext()) {
            ((BusVariantListView) iter.next()).showError();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowErrorCommand extends ViewCommand {
        public ShowErrorCommand() {
            // Same one-shot strategy as ResultIsEmptyCommand, under its own tag.
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((BusVariantListView) view).showError();
        }
    }
}
