/*
 * Records each AlleVoView call as a Moxy command, forwards it to every attached view, and keeps it
 * for replay to views that attach later. Each method follows the same sequence: build the command,
 * let the command's strategy update the stored queue in beforeApply, return early if no view is
 * attached, otherwise call every view and then run afterApply. The command classes store the
 * arguments and re-issue the same call in apply, and their tags and strategies mirror the
 * annotations on AlleVoView.
 */
package app.acceptation2;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.allevo.AcceptationScheme;

public final class AlleVoViewState extends MvpViewState<AlleVoView> implements AlleVoView {

    @Override
    public final void showMainButton(boolean z, boolean z2) {
        // Arguments are captured in the command so a replay passes the same two flags; the first
        // is the visibility flag and the second the enabled flag.
        ShowMainButtonCommand showMainButtonCommand = new ShowMainButtonCommand(z, z2);
        // AddToEndSingleStrategy drops any earlier showMainButton command from the queue and
        // appends this one, so replay shows only the latest state.
        this.viewCommands.beforeApply(showMainButtonCommand);
        // With no view attached the command stays queued and is applied when a view attaches;
        // afterApply is skipped here.
        if (hasNotView()) {
            return;
        }
        for (AlleVoView alleVoView : this.views) {
            alleVoView.showMainButton(z, z2);
        }
        this.viewCommands.afterApply(showMainButtonCommand);
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (AlleVoView alleVoView : this.views) {
            alleVoView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void finish() {
        FinishCommand finishCommand = new FinishCommand();
        this.viewCommands.beforeApply(finishCommand);
        // Returning here leaves the one-shot finish queued, so a view attaching later still
        // receives it once.
        if (hasNotView()) {
            return;
        }
        for (AlleVoView alleVoView : this.views) {
            alleVoView.finish();
        }
        // For OneExecutionStateStrategy afterApply removes the command, so finish is not replayed
        // to later views.
        this.viewCommands.afterApply(finishCommand);
    }

    @Override
    public final void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (AlleVoView alleVoView : this.views) {
            alleVoView.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public final void populateSchemes(List<AcceptationScheme> list) {
        PopulateSchemesCommand populateSchemesCommand = new PopulateSchemesCommand(list);
        this.viewCommands.beforeApply(populateSchemesCommand);
        if (hasNotView()) {
            return;
        }
        for (AlleVoView alleVoView : this.views) {
            alleVoView.populateSchemes(list);
        }
        this.viewCommands.afterApply(populateSchemesCommand);
    }

    public final class ShowMainButtonCommand extends ViewCommand<AlleVoView> {
        /**
         * Set from the constructor's second argument.
         */
        public final boolean mainEnabled;
        public final boolean mainVisible;

        public ShowMainButtonCommand(boolean z, boolean z2) {
            super("showMainButton", AddToEndSingleStrategy.class);
            this.mainVisible = z;
            this.mainEnabled = z2;
        }

        @Override
        public final void apply(AlleVoView alleVoView) {
            alleVoView.showMainButton(this.mainVisible, this.mainEnabled);
        }
    }

    public final class FinishCommand extends ViewCommand<AlleVoView> {
        public FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(AlleVoView alleVoView) {
            alleVoView.finish();
        }
    }

    public final class PopulateSchemesCommand extends ViewCommand<AlleVoView> {
        public final List<AcceptationScheme> schemes;

        public PopulateSchemesCommand(List<AcceptationScheme> list) {
            super("populateSchemes", AddToEndSingleStrategy.class);
            this.schemes = list;
        }

        @Override
        public final void apply(AlleVoView alleVoView) {
            alleVoView.populateSchemes(this.schemes);
        }
    }

    public final class ShowProgressCommand extends ViewCommand<AlleVoView> {
        public ShowProgressCommand() {
            // Show and hide share the progress tag, so whichever ran last is the only progress
            // command kept for replay.
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(AlleVoView alleVoView) {
            alleVoView.showProgress();
        }
    }

    public final class HideProgressCommand extends ViewCommand<AlleVoView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(AlleVoView alleVoView) {
            alleVoView.hideProgress();
        }
    }
}
