/*
 * Declares a closeable screen that populates a list at a position, replayed to later views.
 */
package app.presentation.views;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.CloseableView;

public interface RecyclerPopulationView extends MvpView, CloseableView {
    @AddToEndSingle
    void populateRecyclerView(int position);
}
