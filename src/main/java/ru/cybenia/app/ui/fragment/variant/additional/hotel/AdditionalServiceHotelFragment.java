/*
 * Shows the hotel add-on form, made of city, check-in and check-out dates and room count, as a
 * full-screen page backed by an injected AdditionalServiceHotelPresenter. onCreate loads the
 * presenter from the arguments, setting dates, guest count and edit flag, and generates a search
 * filter when none exists. Between onResume and onPause the presenter is subscribed on its bus to
 * five search-parameter event types. The HotelSearchFilterView callbacks redraw the views;
 * populateFiltering also re-attaches the date listeners and then calls the presenter's
 * publishSearch.
 */
package ru.cybenia.app.ui.fragment.variant.additional.hotel;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import db.ClickListener;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import app.ui.click2.ActionClickListener;

import app.ui.clicks.ClickHandler;

import java.time.LocalDate;

import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import kotlin.collections.EmptyList;

import app.hotelsearch.HotelSearchFilterView;

import app.locale.LocalizedStrings;

import app.module.SearchParam;

import app.update.CommonUtilsKt;

import app.binding2.FragmentAdditionalHotelBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.hotel.HotelCity;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.create.additional.hotel.AdditionalServiceHotelPresenter;

import viewbinding.BindingContext;

public final class AdditionalServiceHotelFragment extends BaseFragment implements HotelSearchFilterView {
   public static final AdditionalServiceHotelFragment.Companion Companion = new AdditionalServiceHotelFragment.Companion();
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ReflectKt.createProperty(AdditionalServiceHotelFragment.class, "binding",
         "getBinding()Lru/cybenia/app/databinding/FragmentAdditionalHotelBinding;")};
   public final FragmentViewBindingDelegate binding$delegate = BindingContext.viewBinding(this, AdditionalServiceHotelViewBinder.INSTANCE);
   @InjectPresenter
   public AdditionalServiceHotelPresenter presenter;
   /**
    * getWindowMode returns this value, so the page always requests full-screen mode.
    */
   public final BaseFragment.WindowMode windowMode = BaseFragment.WindowMode.FULLSCREEN;

   public AdditionalServiceHotelFragment() {
      super(Integer.valueOf(R.layout.fragment_additional_hotel));
   }

   public final FragmentAdditionalHotelBinding getBinding8() {
      return (FragmentAdditionalHotelBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
   }

   /**
    * Throws UninitializedPropertyAccessException naming "presenter" if injection has not happened
    * yet. The helper always throws, so throw null is never reached.
    */
   public final AdditionalServiceHotelPresenter requirePresenter() {
      AdditionalServiceHotelPresenter presenter = this.presenter;
      if (presenter != null) {
         return presenter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
   }

   @Override
   public final void finish() {
      // filterLoaded holds the "is_edit" argument copied in onCreate. When the page was not opened
      // for editing it goes back through the view model; when opened for editing it calls refresh
      // instead.
      boolean isNotEdit = !this.requirePresenter().filterLoaded;
      if (isNotEdit) {
         this.getViewModel().back();
      } else if (!isNotEdit) {
         this.refresh();
      }
   }

   @Override
   public final BaseFragment.WindowMode getWindowMode() {
      return this.windowMode;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Bundle arguments = this.requireArguments();
      // Either date is null when its key is missing from the arguments.
      this.requirePresenter().checkIn = (LocalDate) arguments.getSerializable("trip_start_date");
      this.requirePresenter().checkOut = (LocalDate) arguments.getSerializable("trip_end_date");
      this.requirePresenter();
      arguments.getLong("trip_id");
      AdditionalServiceHotelPresenter guestPresenter = this.requirePresenter();
      List passengers = arguments.getParcelableArrayList("passengers");
      // The guest count is the passenger count, or 0 when the list is absent; for example, three
      // passengers give 3.
      guestPresenter.guestCount = (passengers == null ? EmptyList.INSTANCE : passengers).size();
      this.requirePresenter().filterLoaded = arguments.getBoolean("is_edit");
      // A filter is generated only when the presenter holds none, so one already set is kept.
      // Unlike the guest count above, the passenger list is passed exactly as read, which may be
      // null.
      if (this.requirePresenter().searchFilter == null) {
         this.requirePresenter().searchFilter = HotelSearchFilter.Companion.generate(0L, arguments.getParcelableArrayList("passengers"));
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      AdditionalServiceHotelPresenter presenter = this.requirePresenter();
      // This pairs with the subscriptions in onResume, which are registered again on every resume.
      presenter.getBus().unsubscribe(presenter);
   }

   @Override
   public final void onResume() {
      super.onResume();
      AdditionalServiceHotelPresenter presenter = this.requirePresenter();
      // Each event type is registered separately, with the presenter as receiver; an event type
      // not listed here is not subscribed.
      presenter.getBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.CountParam.class), presenter);
      presenter.getBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.IndexParam.class), presenter);
      presenter.getBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.DateParam.class), presenter);
      presenter.getBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.HotelCityParam.class), presenter);
      presenter.getBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam24.class), presenter);
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // The room count and city views get fixed listeners here. The date views get theirs in
      // populateFiltering, because those listeners capture the current filter.
      this.getBinding8().serviceRoomCountView.setOnClickListener(new ActionClickListener(this, 28));
      this.getBinding8().serviceAddCityView.setOnClickListener(new ActionClickListener(this, 3));
   }

   /**
    * Enabled shows a down-arrow at the end side, disabled shows a lock. Passing null for the other
    * three sides clears any drawable there.
    */
   @Override
   public final void enableRoomButton(boolean enabled) {
      MaterialTextView roomCountView = this.getBinding8().serviceRoomCountView;
      int iconRes = enabled ? R.drawable.ic_arrow_down : R.drawable.ic_lock;
      Context context = roomCountView.getContext();
      roomCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, iconRes), null);
      roomCountView.setEnabled(enabled);
   }

   @Override
   public final void populateFiltering(HotelSearchFilter filtering) {
      Intrinsics.checkNotNullParameter(filtering, "filtering");
      TextView cityView = this.getBinding8().serviceAddCityView;
      HotelCity city = filtering.getCity();
      // emptyText stays null, so a missing check-out date clears its view.
      String emptyText = null;
      // A filter without a city clears the city text.
      cityView.setText(city != null ? city.getName() : null);
      LocalDate checkInDate = filtering.getCheckInDate();
      // A missing check-in date leaves the previous text in place, unlike the check-out view
      // below, which is cleared.
      if (checkInDate != null) {
         this.getBinding8().serviceAddDateMainView.setText(CommonUtilsKt.formatDateWithLocale(checkInDate, "dd.MM.yyyy", LocalizedStrings.INSTANCE.getCurrentLocale()));
      }

      TextView checkOutView = this.getBinding8().serviceAddDateReturnView;
      LocalDate checkOutDate = filtering.getCheckOutDate();
      checkOutView.setText(checkOutDate != null ? CommonUtilsKt.formatDateWithLocale(checkOutDate, "dd.MM.yyyy", LocalizedStrings.INSTANCE.getCurrentLocale()) : emptyText);
      // These listeners are replaced on every call and capture this filtering object, so taps
      // always act on the latest filter.
      this.getBinding8().serviceAddDateMainView.setOnClickListener(new ClickHandler(this, filtering, 2));
      this.getBinding8().serviceAddDateReturnView.setOnClickListener(new ClickListener(this, filtering, 5));
      // This runs after the views are updated, so every redraw of the filter also calls
      // publishSearch.
      this.requirePresenter().publishSearch();
   }

   @Override
   public final void populateRoomButton(int roomCount) {
      // roomCount both selects the plural form and fills the format argument; for example, 2 picks
      // the room_count form for two and inserts "2".
      this.getBinding8().serviceRoomCountView.setText(this.getResources().getQuantityString(R.plurals.room_count, roomCount, Integer.valueOf(roomCount)));
   }

   // The page has no progress view of its own: its loads run under the booking screen's.
   @Override
   public final void showProgress() {
   }

   @Override
   public final void hideProgress() {
   }

   public static final class Companion {
   }
}
