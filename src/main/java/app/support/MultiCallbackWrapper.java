/*
 * Adapts one stored target object to four callback interfaces: a calendar weekday formatter, a
 * Play services task success listener, a pull-to-refresh listener and a Mapbox feature-query
 * callback. The constructor stores target and kind, and each callback method casts target to the
 * type it needs and forwards the call to it. An instance is therefore usable only through the
 * interface whose method matches its target's type. A map-query result either selects the first
 * returned feature or clears the selected pin and hides the bottom sheet.
 */
package app.support;

import com.google.android.gms.tasks.OnSuccessListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;
import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.Feature;
import com.mapbox.maps.QueriedFeature;
import com.mapbox.maps.QueryFeaturesCallback;

import java.time.DayOfWeek;
import java.time.format.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.cybenia.app.App;
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantMapPresenter;
import ru.cybenia.app.ui.fragment.trips.list.TripsPageFragment;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantMapFragment;

import app.module.SearchParam;
import app.ui.items.CalendarMonthItem;
import app.map.cluster.FeatureSelectionHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


/**
 * Each method casts target to the type its callback is registered for.
 */
public final class MultiCallbackWrapper implements WeekDayFormatter, OnSuccessListener, SwipeRefreshLayout.OnRefreshListener, QueryFeaturesCallback {
   public final int kind;
   public final Object target;

   /**
    * Returns the short weekday name in the item's locale with its first character title-cased, so
    * a name "mon" becomes "Mon".
    */
   @Override
   public final CharSequence format(DayOfWeek day) {
      CalendarMonthItem item = (CalendarMonthItem) this.target;
      Intrinsics.checkNotNullParameter(item, "this$0");
      String name = day.getDisplayName(TextStyle.SHORT, item.locale);
      Intrinsics.checkNotNullExpressionValue(name, "getDisplayName(...)");
      // The length check keeps charAt(0) and substring(1) from failing, so an empty name is
      // returned unchanged.
      if (name.length() > 0) {
         char firstLetter = Character.toTitleCase(name.charAt(0));
         String rest = name.substring(1);
         Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
         name = firstLetter + rest;
      }

      return name;
   }

   @Override
   public final void onRefresh() {
      // A target that is not a TripsPageFragment fails this cast with a ClassCastException when
      // the refresh gesture fires.
      TripsPageFragment fragment = (TripsPageFragment) this.target;
      TripsPageFragment.TripsPageFactory factory = TripsPageFragment.factory;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // The refresh event reaches the presenter before the loaded flag is reset and the reload
      // starts.
      fragment.getPresenter().onEvent(new SearchParam.TripsRefreshParam());
      // tripsLoaded is cleared before reloadTrips(true) so the refresh starts from an unloaded page.
      fragment.getPresenter().tripsLoaded = false;
      fragment.getPresenter().reloadTrips(true);
   }

   @Override
   public final void onSuccess(Object o) {
      Function1 callback = (Function1) this.target;
      int initMarker = App.INITIAL_VALUE;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      // The task result is passed to the wrapped Kotlin function unchanged and may be null.
      callback.invoke(o);
   }

   @Override
   public final void run(Expected expected) {
      HotelVariantMapFragment fragment = (HotelVariantMapFragment) this.target;
      HotelVariantMapFragment.Companion companion = HotelVariantMapFragment.Companion;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(expected, "it");
      // Existing view annotations are removed only when the presenter holds a map view, before the
      // query result is examined.
      if (fragment.getPresenter().mapView != null) {
         fragment.getMapView().getViewAnnotationManager().removeAllViewAnnotations();
      }

      FeatureSelectionHandler onFeatureSelected = new FeatureSelectionHandler(fragment);
      // Only a successful, non-empty result selects a feature, and an error result or an empty
      // list falls through to clearing the selection. A successful result whose value is null
      // makes checkNotNull throw instead.
      if (expected.isValue()) {
         List value = (List) expected.getValue();
         Integer size;
         if (value != null) {
            size = value.size();
         } else {
            size = null;
         }

         Intrinsics.checkNotNull(size);
         if (size.intValue() > 0) {
            List features = (List) expected.getValue();
            if (features != null) {
               // Only the feature at index 0 is used, so with three queried features the other two
               // are ignored. A null entry or a null feature returns without clearing the current
               // selection.
               QueriedFeature queriedFeature = (QueriedFeature) features.get(0);
               if (queriedFeature != null) {
                  Feature feature = queriedFeature.getFeature();
                  if (feature != null) {
                     onFeatureSelected.invoke(feature);
                  }
                  return;
               }
            }
            return;
         }
      }

      // This is reached on an error result or an empty list, and it drops the selected pin and
      // hides the bottom sheet.
      HotelVariantMapPresenter presenter = fragment.getPresenter();
      presenter.setSelectedPin(null);
      presenter.getViewState().hideBottomSheet();
   }

   /**
    * Target is stored without a type check, so a mismatch surfaces only when a callback fires.
    */
   public MultiCallbackWrapper(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
