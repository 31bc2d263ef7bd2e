package app.emptystate;

import app.error.ProgressView2;

import moxy.viewstate.MvpViewState;

/**
 * Declares no commands of its own, so nothing is queued or replayed.
 */
public final class EmptyViewState
        extends MvpViewState implements ProgressView2 {
}
