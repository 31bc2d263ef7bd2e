/*
 * Moxy view state behind TaxiRideView. Each method wraps its call in a command, lets the strategy
 * in viewCommands update the queue, forwards the call to every attached view, then runs
 * afterApply; with no view attached it stops after queuing. The queue is replayed to views that
 * attach later, so it holds the newest command of each populate method, one progress command under
 * the shared tag, and a pending close until it has run.
 */
package app.taxi.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.TaxiRideLimit;
import ru.cybenia.app.domain.model.service.TaxiVoucher;

public final class TaxiRideViewState extends MvpViewState<TaxiRideView> implements TaxiRideView {

    @Override
    public final void populateProfileLabel(String profileName) {
        // The profile name is captured in the command so the label can be replayed.
        final PopulateProfileLabelCommand command = new PopulateProfileLabelCommand(profileName);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final TaxiRideView view : views) {
            view.populateProfileLabel(profileName);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        // Shares the "progress" tag with HideProgressCommand, so a newer hide replaces this show
        // in the queue and vice versa.
        final ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final TaxiRideView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void populateDate() {
        // The command carries no data, so replay just asks the view to populate the date again.
        final PopulateDateCommand command = new PopulateDateCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final TaxiRideView view : views) {
            view.populateDate();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void enableButton(boolean enabled) {
        // Only the newest flag survives in the queue: enableButton(false) followed by
        // enableButton(true) replays as true.
        final EnableButtonCommand command = new EnableButtonCommand(enabled);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final TaxiRideView view : views) {
            view.enableButton(enabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        // Close is not replayed after it has run once; if no view is attached, the early return
        // leaves it queued for the next attach.
        final CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final TaxiRideView view : views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void populateRideLimit(final TaxiRideLimit limit) {
        // The limit object is stored by reference in the command and applied as-is on replay.
        final PopulateRideLimitCommand command = new PopulateRideLimitCommand(limit);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final TaxiRideView view : views) {
            view.populateRideLimit(limit);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        // Hiding after showing leaves only the hide in the queue, so a view attached later
        // receives only hideProgress.
        final HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final TaxiRideView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void populateVoucher(final TaxiVoucher ticket) {
        // The voucher replaces any earlier populateVoucher command in the queue.
        final PopulateVoucherCommand command = new PopulateVoucherCommand(ticket);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (final TaxiRideView view : views) {
            view.populateVoucher(ticket);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the flag so replay restores the same button state.
     */
    public final class EnableButtonCommand extends ViewCommand<TaxiRideView> {

        public final boolean enabled;

        public EnableButtonCommand(boolean enabled) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(final TaxiRideView view) {
            view.enableButton(enabled);
        }
    }

    /**
     * AddToEndSingleTagStrategy matches on the tag, not the class, which lets show and hide evict
     * each other.
     */
    public final class ShowProgressCommand extends ViewCommand<TaxiRideView> {

        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(final TaxiRideView view) {
            view.showProgress();
        }
    }

    /**
     * Replays the latest ride limit to a reattached view.
     */
    public final class PopulateRideLimitCommand extends ViewCommand<TaxiRideView> {

        public final TaxiRideLimit limit;

        public PopulateRideLimitCommand(final TaxiRideLimit limit) {
            super("populateRideLimit", AddToEndSingleStrategy.class);
            this.limit = limit;
        }

        @Override
        public final void apply(final TaxiRideView view) {
            view.populateRideLimit(this.limit);
        }
    }

    /**
     * Replays the latest profile name.
     */
    public final class PopulateProfileLabelCommand extends ViewCommand<TaxiRideView> {

        public final String profileName;

        public PopulateProfileLabelCommand(final String profileName) {
            super("populateProfileLabel", AddToEndSingleStrategy.class);
            this.profileName = profileName;
        }

        @Override
        public final void apply(final TaxiRideView view) {
            view.populateProfileLabel(this.profileName);
        }
    }

    /**
     * Stores the voucher for replay; a later populateVoucher call evicts this command.
     */
    public final class PopulateVoucherCommand extends ViewCommand<TaxiRideView> {

        public final TaxiVoucher voucher;

        public PopulateVoucherCommand(final TaxiVoucher ticket) {
            super("populateVoucher", AddToEndSingleStrategy.class);
            this.voucher = ticket;
        }

        @Override
        public final void apply(final TaxiRideView view) {
            view.populateVoucher(this.voucher);
        }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply, so once applied it is not
     * replayed.
     */
    public final class CloseCommand extends ViewCommand<TaxiRideView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final TaxiRideView view) {
            view.close();
        }
    }

    /**
     * Carries no arguments; it only triggers populateDate on replay.
     */
    public final class PopulateDateCommand extends ViewCommand<TaxiRideView> {
        public PopulateDateCommand() {
            super("populateDate", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(final TaxiRideView view) {
            view.populateDate();
        }
    }

    /**
     * Uses the same tag as ShowProgressCommand, so the two evict each other.
     */
    public final class HideProgressCommand extends ViewCommand<TaxiRideView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(final TaxiRideView view) {
            view.hideProgress();
        }
    }
}
