/*
 * Moxy view for a taxi ride screen: profile label, date, button state, ride limit and voucher keep
 * their latest call for replay to a reattached view, while close runs only once.
 */
package app.taxi.view;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.TaxiRideLimit;
import ru.cybenia.app.domain.model.service.TaxiVoucher;

public interface TaxiRideView extends ProgressView2 {

    @AddToEndSingle
    void populateProfileLabel(String profileName);

    @AddToEndSingle
    void populateDate();

    @AddToEndSingle
    void enableButton(boolean enableButton);

    @OneExecution
    void close();

    @AddToEndSingle
    void populateRideLimit(TaxiRideLimit rideLimit);

    @AddToEndSingle
    void populateVoucher(TaxiVoucher voucher);

}
