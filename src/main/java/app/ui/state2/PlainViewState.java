/*
 * Moxy view state for views with no commands; it adds nothing.
 */
package app.ui.state2;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public final class PlainViewState extends MvpViewState<MvpView> implements MvpView {}
