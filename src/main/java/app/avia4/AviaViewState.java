/*
 * Moxy view state for AviaView. Each populateVariant call becomes a command that is queued,
 * applied to every attached view, and kept so that a view attached later gets the latest variant
 * replayed.
 */
package app.avia4;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.variant.avia.AviaVariant;

public final class AviaViewState extends MvpViewState<AviaView>
        implements AviaView {
    @Override
    public final void populateVariant(AviaVariant variant) {
        PopulateVariantCommand cmd = new PopulateVariantCommand(variant);
        // The command is queued before the no-view check. When no view is attached the method
        // returns early, but the command is still held for replay on the next attach.
        this.viewCommands.beforeApply(cmd);

        if (this.hasNotView()) {
            return;
        }

        Iterator<AviaView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            AviaView view = iterator.next();
            view.populateVariant(variant);
        }

        // afterApply lets the strategy adjust the queue once the views have run the command. It is
        // reached only when a view was attached.
        this.viewCommands.afterApply(cmd);
    }

    public final class PopulateVariantCommand extends ViewCommand {
        public final AviaVariant variant;

        public PopulateVariantCommand(AviaVariant variant) {
            // AddToEndSingleStrategy drops any earlier populateVariant command from the queue, so
            // only the newest variant is replayed.
            super("populateVariant", AddToEndSingleStrategy.class);
            this.variant = variant;
        }

        @Override
        public final void apply(MvpView view) {
            ((AviaView) view).populateVariant(variant);
        }
    }
}
