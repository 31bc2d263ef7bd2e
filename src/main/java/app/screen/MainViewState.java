/*
 * Moxy view state for MainView that records each call as a command and relays it to the attached
 * views. Every method builds its command and passes it to viewCommands.beforeApply, then returns
 * if no view is attached. Otherwise it calls the same method on each view and then calls
 * afterApply. The command's strategy class decides what the queue keeps for views that attach
 * later, and each command's apply replays its stored arguments on one view.
 */
package app.screen;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MainViewState extends MvpViewState<MainView> implements MainView {

    @Override
    public final void openTripDialog(long tripId) {
        OpenTripDialogCommand openTripDialogCommand = new OpenTripDialogCommand(tripId);
        // beforeApply runs before the no-view check, so the call is recorded even when no view is
        // attached and can be replayed once one attaches.
        viewCommands.beforeApply(openTripDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.openTripDialog(tripId);
        }

        // Skipped when no view was attached. For a one-execution command, afterApply is what drops
        // it from the queue, so it stays pending until a view receives it.
        viewCommands.afterApply(openTripDialogCommand);
    }

    @Override
    public final void updateUnreadMessages(boolean unread) {
        // With the add-to-end-single strategy, beforeApply drops any earlier
        // UpdateUnreadMessagesCommand, so only the latest unread flag is replayed.
        UpdateUnreadMessagesCommand updateUnreadMessagesCommand = new UpdateUnreadMessagesCommand(unread);
        viewCommands.beforeApply(updateUnreadMessagesCommand);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.updateUnreadMessages(unread);
        }

        viewCommands.afterApply(updateUnreadMessagesCommand);
    }

    @Override
    public final void rotateButton(boolean rotate) {
        RotateButtonCommand rotateButtonCommand = new RotateButtonCommand(rotate);
        viewCommands.beforeApply(rotateButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.rotateButton(rotate);
        }

        viewCommands.afterApply(rotateButtonCommand);
    }

    @Override
    public final void openServiceAdd() {
        OpenServiceAddCommand command = new OpenServiceAddCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            view.openServiceAdd();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Unlike the other commands it is typed ViewCommand<MainView>, so apply takes MainView and
     * needs no cast; it carries no arguments.
     */
    public final class OpenServiceAddCommand extends ViewCommand<MainView> {
        OpenServiceAddCommand() {
            super("openServiceAdd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView view) {
            view.openServiceAdd();
        }
    }

    @Override
    public final void openTripDetailsDialog(long tripId, long dialogId) {
        OpenTripDetailsDialogCommand openTripDetailsDialogCommand = new OpenTripDetailsDialogCommand(tripId, dialogId);
        viewCommands.beforeApply(openTripDetailsDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.openTripDetailsDialog(tripId, dialogId);
        }

        viewCommands.afterApply(openTripDetailsDialogCommand);
    }

    @Override
    public final void activateButton(boolean active) {
        ActivateButtonCommand activateButtonCommand = new ActivateButtonCommand(active);
        viewCommands.beforeApply(activateButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (MainView view : views) {
            view.activateButton(active);
        }

        viewCommands.afterApply(activateButtonCommand);
    }

    /**
     * Stores tripId so the queued command can replay the call; apply casts the raw MvpView to
     * MainView.
     */
    public final class OpenTripDialogCommand extends ViewCommand {

        public final long tripId;

        public OpenTripDialogCommand(long tripId) {
            super("openTripDialog", OneExecutionStateStrategy.class);
            this.tripId = tripId;
        }

        @Override
        public final void apply(MvpView view) {
            ((MainView) view).openTripDialog(tripId);
        }
    }

    /**
     * Holds both ids so a later replay opens the same trip and dialog pair.
     */
    public final class OpenTripDetailsDialogCommand extends ViewCommand {

        public final long tripId;
        public final long dialogId;

        public OpenTripDetailsDialogCommand(long tripId, long dialogId) {
            super("openTripDetailsDialog", OneExecutionStateStrategy.class);
            this.tripId = tripId;
            this.dialogId = dialogId;
        }

        @Override
        public final void apply(MvpView view) {
            ((MainView) view).openTripDetailsDialog(tripId, dialogId);
        }
    }

    public final class UpdateUnreadMessagesCommand extends ViewCommand {

        public final boolean unread;

        public UpdateUnreadMessagesCommand(boolean unread) {
            // The tag string repeats the method name; with the add-to-end-single strategy only the
            // newest instance stays in the queue.
            super("updateUnreadMessages", AddToEndSingleStrategy.class);
            this.unread = unread;
        }

        @Override
        public final void apply(MvpView view) {
            ((MainView) view).updateUnreadMessages(unread);
        }
    }

    public final class RotateButtonCommand extends ViewCommand {

        public final boolean rotate;

        public RotateButtonCommand(boolean rotate) {
            // Replays the last rotate flag to a view that attaches after the call.
            super("rotateButton", AddToEndSingleStrategy.class);
            this.rotate = rotate;
        }

        @Override
        public final void apply(MvpView view) {
            ((MainView) view).rotateButton(rotate);
        }
    }

    public final class ActivateButtonCommand extends ViewCommand {

        public final boolean active;

        public ActivateButtonCommand(boolean active) {
            // Also receives setServicesAvailable calls, since that default method forwards to
            // activateButton.
            super("activateButton", AddToEndSingleStrategy.class);
            this.active = active;
        }

        @Override
        public final void apply(MvpView view) {
            ((MainView) view).activateButton(active);
        }
    }

}
