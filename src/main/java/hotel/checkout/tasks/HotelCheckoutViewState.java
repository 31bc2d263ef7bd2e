/*
 * Implements HotelCheckoutView as a Moxy view state for the hotel checkout screen. Every call
 * builds a ViewCommand holding its arguments and queues it through beforeApply. It then forwards
 * the call to each attached view and ends with afterApply; with no view attached, it stops after
 * queuing. When a view attaches, the queue replays each command's apply on it. The strategies set
 * in the command constructors decide what stays queued: AddToEndSingleStrategy keeps the latest
 * command of each class, AddToEndSingleTagStrategy keeps one command per tag, and
 * OneExecutionStateStrategy drops a command once it is delivered.
 */
package hotel.checkout.tasks;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import caltevex.CalteVexModel;

import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;

public final class HotelCheckoutViewState
extends MvpViewState<HotelCheckoutView> implements HotelCheckoutView {
   @Override
   public final void openAcceptationDialog(List<CalteVexModel> acceptations) {
      // The command keeps the same list object, so a replay passes whatever that list holds at
      // that moment.
      HotelCheckoutViewState.OpenAcceptationDialogCommand command = new HotelCheckoutViewState.OpenAcceptationDialogCommand(acceptations);
      // beforeApply comes before the view check, so the dialog request is queued even with no
      // view, and a view that attaches later opens the dialog from the queue.
      this.viewCommands.beforeApply(command);
      // Returning here leaves the command queued, and apply then runs it on the view that
      // attaches.
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.openAcceptationDialog(acceptations);
      }

      // afterApply runs last, after every attached view has opened the dialog; under this strategy
      // the command stays queued.
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showProgress() {
      // ShowHotelProgressCommand uses the tag "progress", which it shares with
      // HideHotelProgressCommand, so this show replaces a queued hide and a later hide replaces
      // this show.
      HotelCheckoutViewState.ShowHotelProgressCommand command = new HotelCheckoutViewState.ShowHotelProgressCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(HotelCheckoutView view : this.views) {
         view.showProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void updateAnalytic(CompanyAnalyticSelection selection) {
      // A second updateAnalytic replaces the first queued UpdateAnalyticCommand, so a new view
      // receives only the newest selection.
      HotelCheckoutViewState.UpdateAnalyticCommand command = new HotelCheckoutViewState.UpdateAnalyticCommand(selection);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.updateAnalytic(selection);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void populateAnalytics(List<CompanyAnalytic> analytics) {
      // populateAnalytics and updateAnalytic are separate command classes, and each new one is
      // removed and re-added at the end of the queue. Example: populateAnalytics(A), then
      // updateAnalytic(S), then populateAnalytics(B) leaves the queue as UpdateAnalytic(S),
      // PopulateAnalytics(B), so a new view gets updateAnalytic(S) first and populateAnalytics(B)
      // second.
      HotelCheckoutViewState.PopulateAnalyticsCommand command = new HotelCheckoutViewState.PopulateAnalyticsCommand(analytics);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.populateAnalytics(analytics);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showDatePicker(boolean enabled) {
      // The last enabled value is stored in the command, so the replayed call restores it even if
      // it was set while no view was attached.
      HotelCheckoutViewState.ShowDatePickerCommand command = new HotelCheckoutViewState.ShowDatePickerCommand(enabled);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.showDatePicker(enabled);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void populateCompany(long companyId, String companyName, int companyType) {
      // All three company values travel in one command, so a replay never mixes an id from one
      // call with a name from another.
      HotelCheckoutViewState.PopulateCompanyCommand command = new HotelCheckoutViewState.PopulateCompanyCommand(companyId, companyName, companyType);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.populateCompany(companyId, companyName, companyType);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void populateVariant(
      String variantId,
      String variantName,
      int guests,
      double price,
      HotelRoom room,
      HotelSearchFilter filter,
      LocalTime checkInTime,
      LocalTime checkOutTime
   ) {
      // The eight arguments are fixed into one PopulateVariantCommand, and a later populateVariant
      // replaces it whole.
      HotelCheckoutViewState.PopulateVariantCommand command = new HotelCheckoutViewState.PopulateVariantCommand(variantId, variantName, guests, price, room, filter, checkInTime, checkOutTime);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.populateVariant(variantId, variantName, guests, price, room, filter, checkInTime, checkOutTime);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void onCreated() {
      // Example: onCreated with no view attached queues one OnCreatedCommand; the first attach
      // replays and removes it, and a later attach replays nothing for it.
      HotelCheckoutViewState.OnCreatedCommand command = new HotelCheckoutViewState.OnCreatedCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.onCreated();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showPreapprovalFields(List<TripPreApproved> preapprovedTrips) {
      // The trips list is kept by reference in the command for replay.
      HotelCheckoutViewState.ShowPreapprovalFieldsCommand command = new HotelCheckoutViewState.ShowPreapprovalFieldsCommand(preapprovedTrips);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.showPreapprovalFields(preapprovedTrips);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showBookingProgress() {
      // Example: showBookingProgress then hideBookingProgress with no view attached leaves both
      // commands queued in that order, so an attaching view shows and then hides the booking
      // progress.
      HotelCheckoutViewState.ShowBookingProgressCommand command = new HotelCheckoutViewState.ShowBookingProgressCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for(HotelCheckoutView view : this.views) {
         view.showBookingProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void populateTripDates(LocalDate checkIn, LocalDate checkOut) {
      // A later populateTripDates replaces this pair entirely; null dates, if passed, are stored
      // and replayed as given.
      HotelCheckoutViewState.PopulateTripDatesCommand command = new HotelCheckoutViewState.PopulateTripDatesCommand(checkIn, checkOut);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.populateTripDates(checkIn, checkOut);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void populatePreApprovedTrip(TripPreApproved trip) {
      // This is queued separately from showPreapprovalFields, so the chosen trip and the list of
      // trips are each replayed at their latest value.
      HotelCheckoutViewState.PopulatePreApprovedTripCommand command = new HotelCheckoutViewState.PopulatePreApprovedTripCommand(trip);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.populatePreApprovedTrip(trip);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void updateResponsiblePerson(UserProfile profile) {
      // The profile object is stored as given and replayed to views that attach later.
      HotelCheckoutViewState.UpdateResponsiblePersonCommand command = new HotelCheckoutViewState.UpdateResponsiblePersonCommand(profile);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.updateResponsiblePerson(profile);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideBookingProgress() {
      // As a one-execution command, a hide issued while no view is attached waits in the queue and
      // is delivered once on attach.
      HotelCheckoutViewState.HideBookingProgressCommand command = new HotelCheckoutViewState.HideBookingProgressCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.hideBookingProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideProgress() {
      // Shares the "progress" tag with ShowHotelProgressCommand; after a show and then a hide,
      // only this command remains, so a new view gets hideProgress.
      HotelCheckoutViewState.HideHotelProgressCommand command = new HotelCheckoutViewState.HideHotelProgressCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.hideProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void populateAgeGuests(List<Passenger> passengers, int count) {
      // passengers and count are bound into one command and replayed together, and a later call
      // replaces both.
      HotelCheckoutViewState.PopulateAgeGuestsCommand command = new HotelCheckoutViewState.PopulateAgeGuestsCommand(passengers, count);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HotelCheckoutView views : this.views) {
         views.populateAgeGuests(passengers, count);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Each command is an inner class, so it also holds a reference to the HotelCheckoutViewState
    * that created it.
    */
   public final class HideHotelProgressCommand extends ViewCommand<HotelCheckoutView> {
      public void apply(HotelCheckoutView viewObject) {
         viewObject.hideProgress();
      }

      public HideHotelProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }

   /**
    * The fields are final and public, so apply replays the exact values captured when
    * populateVariant ran.
    */
   public final class PopulateVariantCommand extends ViewCommand<HotelCheckoutView> {
      public final String variantId;
      public final String variantName;
      public final int guests;
      /**
       * price is stored as the double passed in and replayed unchanged, with no rounding here.
       */
      public final double price;
      /**
       * room and filter are object references stored as given, so a replay passes the same
       * instances.
       */
      public final HotelRoom room;
      public final HotelSearchFilter filter;
      public final LocalTime checkInTime;
      public final LocalTime checkOutTime;

      public PopulateVariantCommand(
            String variantId,
            String variantName,
            int guests,
            double price,
            HotelRoom room,
            HotelSearchFilter filter,
            LocalTime checkInTime,
            LocalTime checkOutTime
         ) {
            // The name passed to super is the command's tag; AddToEndSingleStrategy itself matches
            // earlier commands by class.
            super("populateVariant", AddToEndSingleStrategy.class);
            this.variantId = variantId;
            this.variantName = variantName;
            this.guests = guests;
            this.price = price;
            this.room = room;
            this.filter = filter;
            this.checkInTime = checkInTime;
            this.checkOutTime = checkOutTime;
         }

         public final void apply(HotelCheckoutView viewObject) {
            viewObject.populateVariant(this.variantId, this.variantName, this.guests, this.price, this.room, this.filter, this.checkInTime, this.checkOutTime);
         }
      }

      public final class PopulateCompanyCommand extends ViewCommand<HotelCheckoutView> {
         public final long companyId;
         public final String companyName;
         public final int companyType;

         public PopulateCompanyCommand(long companyId, String companyName, int companyType) {
            super("populateCompany", AddToEndSingleStrategy.class);
            this.companyId = companyId;
            this.companyName = companyName;
            this.companyType = companyType;
         }

         public final void apply(HotelCheckoutView viewObject) {
            viewObject.populateCompany(this.companyId, this.companyName, this.companyType);
         }
      }

      public final class PopulateAgeGuestsCommand extends ViewCommand<HotelCheckoutView> {
         public final List<Passenger> passengers;
         public final int count;

         public PopulateAgeGuestsCommand(List<Passenger> passengers, int count) {
            super("populateAgeGuests", AddToEndSingleStrategy.class);
            this.passengers = passengers;
            this.count = count;
         }

      /**
       * Replays both values exactly as stored; a null list would be passed through unchanged.
       */
      public final void apply(HotelCheckoutView viewObject) {
         viewObject.populateAgeGuests(this.passengers, this.count);
      }
   }

      public final class UpdateResponsiblePersonCommand extends ViewCommand<HotelCheckoutView> {
         public final UserProfile profile;

         public UpdateResponsiblePersonCommand(UserProfile profile) {
            super("updateResponsiblePerson", AddToEndSingleStrategy.class);
            this.profile = profile;
         }

      /**
       * The queue calls apply on replay, one view at a time.
       */
      public final void apply(HotelCheckoutView viewObject) {
         viewObject.updateResponsiblePerson(this.profile);
      }
   }

      public final class PopulateAnalyticsCommand extends ViewCommand<HotelCheckoutView> {
         /**
          * A public final field holding the list given to populateAnalytics; a replay passes this
          * same reference.
          */
         public final List<CompanyAnalytic> analytics;

         public PopulateAnalyticsCommand(List<CompanyAnalytic> analytics) {
            super("populateAnalytics", AddToEndSingleStrategy.class);
            this.analytics = analytics;
         }

      public final void apply(HotelCheckoutView viewObject) {
         viewObject.populateAnalytics(this.analytics);
      }
   }

      public final class UpdateAnalyticCommand extends ViewCommand<HotelCheckoutView> {
         public final CompanyAnalyticSelection selection;

         public UpdateAnalyticCommand(CompanyAnalyticSelection selection) {
            super("updateAnalytic", AddToEndSingleStrategy.class);
            this.selection = selection;
         }

      public final void apply(HotelCheckoutView viewObject) {
         viewObject.updateAnalytic(this.selection);
      }
   }

      public final class OpenAcceptationDialogCommand extends ViewCommand<HotelCheckoutView> {
         public final List<CalteVexModel> acceptations;

         public OpenAcceptationDialogCommand(List<CalteVexModel> acceptations) {
            // This is AddToEndSingle, not one-execution: the dialog request stays queued after
            // delivery, so each view that attaches later receives openAcceptationDialog again
            // until another call replaces it.
            super("openAcceptationDialog", AddToEndSingleStrategy.class);
            this.acceptations = acceptations;
         }

      public final void apply(HotelCheckoutView viewObject) {
         viewObject.openAcceptationDialog(this.acceptations);
      }
   }

      public final class ShowDatePickerCommand extends ViewCommand<HotelCheckoutView> {
         public final boolean enabled;

         public ShowDatePickerCommand(boolean enabled) {
            // A replay passes the boolean captured at call time, so the last value wins even if
            // the view was detached when it was set.
            super("showDatePicker", AddToEndSingleStrategy.class);
            this.enabled = enabled;
         }

      public final void apply(HotelCheckoutView viewObject) {
         viewObject.showDatePicker(this.enabled);
      }
   }

      public final class PopulateTripDatesCommand extends ViewCommand<HotelCheckoutView> {
         /**
          * checkIn and checkOut are stored as given; no ordering between them is checked here.
          */
         public final LocalDate checkIn;
         public final LocalDate checkOut;

         public PopulateTripDatesCommand(LocalDate checkIn, LocalDate checkOut) {
            super("populateTripDates", AddToEndSingleStrategy.class);
            this.checkIn = checkIn;
            this.checkOut = checkOut;
         }

      public final void apply(HotelCheckoutView viewObject) {
         viewObject.populateTripDates(this.checkIn, this.checkOut);
      }
   }

      public final class ShowPreapprovalFieldsCommand extends ViewCommand<HotelCheckoutView> {
         public final List<TripPreApproved> preapprovedTrips;

         public ShowPreapprovalFieldsCommand(List<TripPreApproved> preapprovedTrips) {
            super("showPreapprovalFields", AddToEndSingleStrategy.class);
            this.preapprovedTrips = preapprovedTrips;
         }

      public final void apply(HotelCheckoutView viewObject) {
         viewObject.showPreapprovalFields(this.preapprovedTrips);
      }
   }

      public final class PopulatePreApprovedTripCommand extends ViewCommand<HotelCheckoutView> {
         public final TripPreApproved trip;

         public PopulatePreApprovedTripCommand(TripPreApproved trip) {
            super("populatePreApprovedTrip", AddToEndSingleStrategy.class);
            this.trip = trip;
         }

      public final void apply(HotelCheckoutView viewObject) {
         viewObject.populatePreApprovedTrip(this.trip);
      }
   }

      /**
       * Carries no arguments; the one-execution strategy set in its constructor is what makes it
       * fire once.
       */
      public final class ShowBookingProgressCommand extends ViewCommand<HotelCheckoutView> {
         public void apply(HotelCheckoutView viewObject) {
            viewObject.showBookingProgress();
         }

         public ShowBookingProgressCommand() {
            super("showBookingProgress", OneExecutionStateStrategy.class);
         }
      }

      public final class HideBookingProgressCommand extends ViewCommand<HotelCheckoutView> {
      public void apply(HotelCheckoutView viewObject) {
         viewObject.hideBookingProgress();
      }

      public HideBookingProgressCommand() {
         // Follows the same one-execution rule as ShowBookingProgressCommand but has a separate
         // tag, so a hide does not remove a queued show.
         super("hideBookingProgress", OneExecutionStateStrategy.class);
      }
   }

   /**
    * onCreated is queued like any other call, so a screen that attaches after the presenter calls
    * it still receives it once.
    */
   public final class OnCreatedCommand extends ViewCommand<HotelCheckoutView> {
      public void apply(HotelCheckoutView viewObject) {
         viewObject.onCreated();
      }

      public OnCreatedCommand() {
         super("onCreated", OneExecutionStateStrategy.class);
      }
   }

   public final class ShowHotelProgressCommand extends ViewCommand<HotelCheckoutView> {
      public void apply(HotelCheckoutView viewObject) {
         viewObject.showProgress();
      }

      public ShowHotelProgressCommand() {
         super("progress", AddToEndSingleTagStrategy.class);
      }
   }
}
