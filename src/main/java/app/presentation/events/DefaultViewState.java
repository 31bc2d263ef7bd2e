/*
 * Empty view state for views with no commands of their own.
 */
package app.presentation.events;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public final class DefaultViewState extends MvpViewState implements MvpView {
        public DefaultViewState() {}
}
