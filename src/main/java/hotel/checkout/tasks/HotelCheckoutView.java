/*
 * Declares the hotel checkout screen's view calls and, through Moxy annotations, how they are
 * replayed. For AddToEndSingle calls, only the latest call of each method is kept for views that
 * attach later, so the screen can be rebuilt from the last company, variant, dates, analytics and
 * people shown. OneExecution calls, such as onCreated and the booking progress pair, are delivered
 * once.
 */
package hotel.checkout.tasks;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import caltevex.CalteVexModel;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;

public interface HotelCheckoutView extends ProgressView2 {
   @AddToEndSingle
   void openAcceptationDialog(List<CalteVexModel> acceptations);

   @AddToEndSingle
   void updateAnalytic(CompanyAnalyticSelection selection);

   @AddToEndSingle
   void populateAnalytics(List<CompanyAnalytic> analytics);

   @AddToEndSingle
   void showDatePicker(boolean enabled);

   @AddToEndSingle
   void populateCompany(long companyId, String companyName, int companyType);

   /**
    * All eight arguments are delivered and replayed together as one call.
    */
   @AddToEndSingle
   void populateVariant(String
      variantId,
      String variantName,
      int guests,
      double price,
      HotelRoom room,
      HotelSearchFilter filter,
      LocalTime checkInTime,
      LocalTime checkOutTime
   );

   @OneExecution
   void onCreated();

   @AddToEndSingle
   void showPreapprovalFields(List<TripPreApproved> preapprovedTrips);

   /**
    * showBookingProgress and hideBookingProgress are not tagged together, so neither replaces the
    * other; each is delivered once and then dropped.
    */
   @OneExecution
   void showBookingProgress();

   @AddToEndSingle
   void populateTripDates(LocalDate checkIn, LocalDate checkOut);

   @AddToEndSingle
   void populatePreApprovedTrip(TripPreApproved trip);

   @AddToEndSingle
   void updateResponsiblePerson(UserProfile profile);

   @OneExecution
   void hideBookingProgress();

   @AddToEndSingle
   void populateAgeGuests(List<Passenger> passengers, int count);
}
