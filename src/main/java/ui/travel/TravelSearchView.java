/*
 * Declares what a presenter can ask the travel search screen to do: fill the passenger, company
 * and service selectors, switch controls and progress on or off, and open the results or checkout
 * screen for each kind of trip. Each method has a Moxy strategy annotation that decides how the
 * call is recorded for views that attach later. AddToEndSingle keeps only the latest call of that
 * method as screen state. OneExecution delivers a call once and then forgets it.
 */
package ui.travel;

import java.util.List;

import app.error.ProgressView2;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.params.CyroNorFilter;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.TravelInfo;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;

public interface TravelSearchView extends ProgressView2 {
    @AddToEndSingle
    void populatePassengers(List<Passenger> passengers);

    @OneExecution
    void openAlraBexVariants(Long searchId, AlraBexTicketFilter filter);

    @OneExecution
    void openTransferVariants(Long searchId, TransferSearchFilter filter);

    @OneExecution
    void showMenuProgress();

    @OneExecution
    void openBusVariants(Long searchId, BusTicketFilter filter);

    /**
     * Takes a boxed Boolean, so a caller may pass null, and that null is stored and replayed
     * unchanged.
     */
    @AddToEndSingle
    void enableButton(Boolean enabled);

    @OneExecution
    void hideKeyboard();

    @AddToEndSingle
    void populateCompany(Company company);

    /**
     * Unlike the other open methods, the search id here is a primitive long, so it can never be
     * null.
     */
    @OneExecution
    void openTrainVariants(long searchId, TrainTicketFilter filter);

    @OneExecution
    void openAviaVariants(Long searchId, AviaTicketFilter filter);

    @AddToEndSingle
    void initPager(TravelInfo info);

    @AddToEndSingle
    void showPassengersRecyclerView(boolean visible);

    @AddToEndSingle
    void employeeSelected(UserProfile profile, boolean selected);

    @OneExecution
    void openHotelVariants(Long searchId, HotelSearchFilter filter);

    @OneExecution
    void createAdditionalOrder();

    @AddToEndSingle
    void toggleCompanySelector(boolean visible);

    @OneExecution
    void showNoResultState();

    @AddToEndSingle
    void filterServiceList(List<? extends ServiceType> services);

    @AddToEndSingle
    void selectService(ServiceType service);

    @OneExecution
    void openCyroNorCheckout(long tripId, CyroNorFilter filter);
}
