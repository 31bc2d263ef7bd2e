/*
 * Declares three screen commands, all kept and replayed to views that attach later.
 */
package app.presentation.views;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface ButtonsView extends MvpView {
    @AddToEndSingle
    void setButtonEnabled(boolean enabled);

    @AddToEndSingle
    void bindRecycler();

    @AddToEndSingle
    void finish();
}
