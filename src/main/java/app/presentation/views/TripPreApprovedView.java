package app.presentation.views;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.CloseableView;

import ru.cybenia.app.domain.model.allevo.TripPreApproved;

public interface TripPreApprovedView extends MvpView, CloseableView {
    /**
     * AddToEndSingle: only the latest state is replayed. close comes from CloseableView.
     */
    @AddToEndSingle
    void setButtonEnabled(boolean enable);

    @AddToEndSingle
    void populateTrips(List<TripPreApproved> trips);
}
