package app.presentation.viewstate;

import app.error.ProgressView2;

import moxy.viewstate.MvpViewState;

/**
 * This is the view state for ProgressView2 screens. It adds no members of its own.
 */
public final class ObjectViewState extends MvpViewState implements ProgressView2 {

        public ObjectViewState() {}

}
