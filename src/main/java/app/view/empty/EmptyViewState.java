/*
 * Moxy view state that adds no commands of its own.
 */
package app.view.empty;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public final class EmptyViewState extends MvpViewState implements MvpView {
}
