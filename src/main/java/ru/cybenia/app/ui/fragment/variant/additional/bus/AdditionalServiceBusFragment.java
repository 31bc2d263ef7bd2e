/*
 * Shows the bus add-on form, made of departure and arrival points and a date, backed by a
 * presenter that the binder injects. onCreate copies the trip id, passenger list and start date
 * from the arguments into the presenter, so the arguments must be set and the presenter injected
 * before it runs. onViewCreated attaches click handlers to the four interactive views. The
 * RouteView callbacks populateDate and populateRoute fill the views from a date and from the
 * presenter's filter. Every view access goes through getBinding8, which reads the binding built by
 * AdditionalServiceBusViewBinder.
 */
package ru.cybenia.app.ui.fragment.variant.additional.bus;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import app.ui.click2.ActionClickListener;
import app.ui.click2.ClickHandler;

import app.binding2.FragmentAdditionalBusBinding;

import app.update.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import kotlin.collections.EmptyList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.route.view.RouteView;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.bus.BusCity;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.create.additional.bus.AdditionalServiceBusPresenter;

import viewbinding.BindingContext;

public final class AdditionalServiceBusFragment extends BaseFragment implements RouteView {
   public static final AdditionalServiceBusFragment.Companion Companion = new AdditionalServiceBusFragment.Companion();
   /**
    * This is the property descriptor that getBinding8 passes to binding$delegate.getValue; index 0
    * is its only entry.
    */
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ReflectKt.createProperty(AdditionalServiceBusFragment.class, "binding",
         "getBinding()Lru/cybenia/app/databinding/FragmentAdditionalBusBinding;")};
   public final FragmentViewBindingDelegate binding$delegate = BindingContext.viewBinding(this, AdditionalServiceBusViewBinder.INSTANCE);
   @InjectPresenter
   public AdditionalServiceBusPresenter presenter;

   public AdditionalServiceBusFragment() {
      // The layout resource goes to BaseFragment, and the view binder expects the ids found in
      // that layout.
      super(Integer.valueOf(R.layout.fragment_additional_bus));
   }

   public final FragmentAdditionalBusBinding getBinding8() {
      return (FragmentAdditionalBusBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
   }

   /**
    * Returns the injected presenter, or throws UninitializedPropertyAccessException naming
    * "presenter" when injection has not happened yet. The helper always throws, so throw null is
    * never reached.
    */
   public final AdditionalServiceBusPresenter requirePresenter() {
      AdditionalServiceBusPresenter presenter = this.presenter;
      if (presenter != null) {
         return presenter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Bundle arguments = this.requireArguments();
      AdditionalServiceBusPresenter tripPresenter = this.requirePresenter();
      // getLong yields 0 when "trip_id" is absent.
      long tripId = arguments.getLong("trip_id");
      tripPresenter.setTripId(tripId);
      AdditionalServiceBusPresenter passengersPresenter = this.requirePresenter();
      List passengers = arguments.getParcelableArrayList("passengers");
      // A missing passenger list becomes Kotlin's empty list, so the presenter is never given null
      // here.
      passengersPresenter.passengers = passengers == null ? EmptyList.INSTANCE : passengers;
      // getSerializable returns null when "trip_start_date" is absent; populateDate handles a null
      // date by clearing the text.
      this.requirePresenter().date = (LocalDate) arguments.getSerializable("trip_start_date");
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      this.getBinding8().serviceAddPointReverseTransferButton.setOnClickListener(new ClickHandler(this, 3));
      this.getBinding8().serviceAddPointDepartureTransferView.setOnClickListener(new trips.list.ClickHandler(this, 4));
      this.getBinding8().serviceAddPointArrivalTransferView.setOnClickListener(new ActionClickListener(this, 27));
      this.getBinding8().serviceAddDateView.setOnClickListener(new ActionClickListener(this, 2));
   }

   @Override
   public final void populateDate(LocalDate date) {
      // Formats the date as day.month.four-digit year, or clears the text when the date is null.
      this.getBinding8().serviceAddDateView.setText(date != null ? CommonUtilsKt.formatDate(date, "dd.MM.yyyy") : null);
   }

   /**
    * Fills each point view with the city's name and region joined by ", ", dropping whichever part
    * is null. For example, name "A" with region "B" gives "A, B", a name alone gives "A", and no
    * city gives an empty string. A limit of -1 means no truncation, so the "..." marker is never
    * appended.
    */
   @Override
   public final void populateRoute() {
      TextView departureView = this.getBinding8().serviceAddPointDepartureTransferView;
      String[] departureParts = new String[2];
      BusCity departure = this.requirePresenter().filter.getDeparture();
      departureParts[0] = departure != null ? departure.getName() : null;
      BusCity departureRegionCity = this.requirePresenter().filter.getDeparture();
      departureParts[1] = departureRegionCity != null ? departureRegionCity.getRegion() : null;
      departureView.setText(CollectionsKt.joinToString(ArraysKt.filterNotNull(departureParts), ", ", "", "", -1, "...", null));

      TextView arrivalView = this.getBinding8().serviceAddPointArrivalTransferView;
      String[] arrivalParts = new String[2];
      BusCity arrival = this.requirePresenter().filter.getArrival();
      arrivalParts[0] = arrival != null ? arrival.getName() : null;
      BusCity arrivalRegionCity = this.requirePresenter().filter.getArrival();
      arrivalParts[1] = arrivalRegionCity != null ? arrivalRegionCity.getRegion() : null;
      // Same join as the departure view, applied to the filter's arrival city.
      arrivalView.setText(CollectionsKt.joinToString(ArraysKt.filterNotNull(arrivalParts), ", ", "", "", -1, "...", null));
   }

   public static final class Companion {
   }
}
