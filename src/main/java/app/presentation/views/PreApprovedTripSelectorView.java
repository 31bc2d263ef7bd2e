/*
 * Declares the pre-approved trip picker's Moxy view commands; the apply-button flag and the trip
 * list replay only their latest call, and close comes from CloseableView.
 */
package app.presentation.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.CloseableView;

import ru.cybenia.app.domain.model.allevo.TripPreApproved;

public interface PreApprovedTripSelectorView extends MvpView, CloseableView {
    @AddToEndSingle
    void setApplyEnabled(boolean enable);

    @AddToEndSingle
    void showTrips(List<TripPreApproved> trips);
}
