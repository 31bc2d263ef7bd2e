/*
 * Moxy view state for any ProgressView2. Show and hide progress calls are recorded as one tagged
 * command kind, applied to attached views, and kept for replay on attach.
 */
package app.emptystate;

import app.error.ProgressView2;

import moxy.viewstate.MvpViewState;

public final class EmptyViewState
        extends MvpViewState implements ProgressView2 {

    @Override
    public void showProgress() {
        progress(true);
    }

    @Override
    public void hideProgress() {
        progress(false);
    }

    // Both go under ProgressView2's "progress" tag, so a view attached later gets only the latest.
    private void progress(final boolean show) {
        moxy.viewstate.ViewCommand<ProgressView2> command = new moxy.viewstate.ViewCommand<ProgressView2>("progress", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class) {
            @Override
            public void apply(ProgressView2 view) {
                // show is captured in each command, so every queued command replays the call it
                // was created for.
                if (show) view.showProgress(); else view.hideProgress();
            }
        };
        // Queued before the view check, so the progress state survives while no view is attached.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (Object view : views) command.apply((ProgressView2) view);
        viewCommands.afterApply(command);
    }
}
