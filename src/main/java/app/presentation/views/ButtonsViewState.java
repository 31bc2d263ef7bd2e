/*
 * Relays presenter calls to attached ButtonsView instances through Moxy's command queue. Each
 * method builds a command, queues it, forwards it to every attached view and then calls
 * afterApply; with no view it stops after queuing. All three commands use the add-to-end-single
 * strategy, so each keeps only its latest call and is replayed when a view attaches.
 */
package app.presentation.views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class ButtonsViewState extends MvpViewState<ButtonsView> implements ButtonsView {
    @Override
    public final void setButtonEnabled(boolean enabled) {
        ButtonsViewState.SetButtonEnabledCommand setButtonEnabledCommand = new ButtonsViewState.SetButtonEnabledCommand(enabled);
        // Queued before the view check so the enabled flag is kept for a view that attaches later.
        this.viewCommands.beforeApply(setButtonEnabledCommand);
        // With no view attached, the queued command waits and is applied on attach.
        if(this.hasNotView()) {
            return;
        }

        Iterator<ButtonsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ButtonsView view = iterator.next();
            view.setButtonEnabled(enabled);
        }

        // For add-to-end-single this leaves the command queued, so it stays available for replay.
        this.viewCommands.afterApply(setButtonEnabledCommand);
    }

    @Override
    public final void bindRecycler() {
        ButtonsViewState.BindRecyclerCommand bindRecyclerCommand = new ButtonsViewState.BindRecyclerCommand();
        this.viewCommands.beforeApply(bindRecyclerCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<ButtonsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ButtonsView view = iterator.next();
            view.bindRecycler();
        }

        this.viewCommands.afterApply(bindRecyclerCommand);
    }

    @Override
    public final void finish() {
        // Because finish is kept in the queue, a view that attaches after this call also receives
        // finish during replay.
        ButtonsViewState.FinishCommand finishCommand = new ButtonsViewState.FinishCommand();
        this.viewCommands.beforeApply(finishCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator<ButtonsView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ButtonsView view = iterator.next();
            view.finish();
        }

        this.viewCommands.afterApply(finishCommand);
    }

    public final class SetButtonEnabledCommand extends ViewCommand<ButtonsView> {
        public final boolean enabled;

        public SetButtonEnabledCommand(boolean enabled) {
            super("setButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(ButtonsView viewObject) {
            viewObject.setButtonEnabled(enabled);
        }
    }

    /**
     * Has no arguments, so repeated bindRecycler calls collapse to one queued command.
     */
    public final class BindRecyclerCommand extends ViewCommand<ButtonsView> {
        public BindRecyclerCommand() {
            super("bindRecycler", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(ButtonsView viewObject) {
            viewObject.bindRecycler();
        }
    }

    public final class FinishCommand extends ViewCommand<ButtonsView> {
        public FinishCommand() {
            super("finish", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(ButtonsView viewObject) {
            viewObject.finish();
        }
    }
}
