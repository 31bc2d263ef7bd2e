/*
 * Moxy view state with no commands of its own, for a plain MvpView.
 */
package app.service.empty;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public final class AlraBexEmptyViewState extends MvpViewState<MvpView> implements MvpView {
}
