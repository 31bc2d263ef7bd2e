package app.support;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;
import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.Feature;
import com.mapbox.maps.QueriedFeature;
import com.mapbox.maps.QueryFeaturesCallback;

import java.time.DayOfWeek;
import java.time.format.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import ru.cybenia.app.App;
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantMapPresenter;
import ru.cybenia.app.ui.fragment.trips.list.TripsPageFragment;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantMapFragment;

import app.module.SearchParam;
import app.ui.items.CalendarMonthItem;
import app.map.cluster.FeatureSelectionHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import t8.r0_2;

import yb.b0_2;
import yb.i0_2;

/**
 * Only e() reads kind; every other method uses target alone.
 */
public final class MultiCallbackWrapper implements n_2.c_2, n_2.a_2, w9.a_2.a_3, OnCanceledListener, OnFailureListener, s9.t_2.a_2, OnSuccessListener, SwipeRefreshLayout.h_2, QueryFeaturesCallback, fb.d_2 {
   public final int kind;
   public final Object target;

   @Override
   public final Object a(Object o) {
      String sql = (String) this.target;
      SQLiteDatabase db = (SQLiteDatabase) o;
      db.compileStatement(sql).execute();
      // The cleanup runs after the caller's statement, so it sees that statement's changes; events
      // with 16 or more attempts are deleted.
      db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
      return null;
   }

   @Override
   public final CharSequence b(DayOfWeek day) {
      CalendarMonthItem item = (CalendarMonthItem) this.target;
      Intrinsics.checkNotNullParameter(item, "this$0");
      String name = day.getDisplayName(TextStyle.SHORT, item.locale);
      Intrinsics.checkNotNullExpressionValue(name, "getDisplayName(...)");
      // An empty name is skipped so charAt(0) never runs on it; otherwise only the first letter is
      // title-cased, e.g. "lun." becomes "Lun.".
      if (name.length() > 0) {
         char firstLetter = Character.toTitleCase(name.charAt(0));
         String rest = name.substring(1);
         Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
         name = firstLetter + rest;
      }

      return name;
   }

   @Override
   public final void c() {
      TripsPageFragment fragment = (TripsPageFragment) this.target;
      TripsPageFragment.TripsPageFactory factory = TripsPageFragment.factory;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getPresenter().handleParam(new SearchParam.NoArgsParam16());
      // pageLoaded is cleared before loadPage(true) so the refresh starts from an unloaded page.
      fragment.getPresenter().pageLoaded = false;
      fragment.getPresenter().loadPage(true);
   }

   @Override
   public final void d(w9.b_2 deferred) {
      p8.a_2 deferredProxy = (p8.a_2) this.target;
      Objects.requireNonNull(deferredProxy);
      Log.isLoggable("FirebaseCrashlytics", 3);
      AnalyticsConnector analytics = (AnalyticsConnector) deferred.get();
      ea.c_2 eventLogger = new ea.c_2(analytics);
      p8.b_2 handler = new p8.b_2();
      // The "clx" origin is tried first and "crash" only if it yields null; if both are null,
      // neither handler nor proxy is changed.
      AnalyticsConnector.a_3 analyticsHandle = analytics.a("clx", handler);
      if (analyticsHandle == null) {
         Log.isLoggable("FirebaseCrashlytics", 3);
         analyticsHandle = analytics.a("crash", handler);
      }

      if (analyticsHandle != null) {
         Log.isLoggable("FirebaseCrashlytics", 3);
         t4.k_2 breadcrumbReceiver = new t4.k_2();
         TimeUnit unit = TimeUnit.MILLISECONDS;
         r8.c_2 blockingLogger = new r8.c_2(eventLogger);
         // Queued handlers are replayed into the receiver and the proxy fields are swapped under
         // the same lock, so they are installed together.
         synchronized (deferredProxy) {
            for (s8.a_2 breadcrumbHandler : (ArrayList<s8.a_2>) deferredProxy.c) {
               breadcrumbReceiver.b(breadcrumbHandler);
            }

            handler.b = breadcrumbReceiver;
            handler.a = blockingLogger;
            deferredProxy.b = breadcrumbReceiver;
            deferredProxy.a = blockingLogger;
         }
      }
   }

   @Override
   public final Object e(k6.g_2 task) {
      switch (this.kind) {
         // Kind 3 only counts down the latch and ignores the task.
         case 3: {
            CountDownLatch latch = (CountDownLatch) this.target;
            ExecutorService executor = r0_2.a;
            latch.countDown();
            return null;
         }
         default: {
            com.google.firebase.firestore.a_2 firestore = (com.google.firebase.firestore.a_2) this.target;
            task.k();
            return firestore;
         }
      }
   }

   @Override
   public final void onFailure(Exception e) {
      yb.a_2.a_3 metadataApplier = (yb.a_2.a_3) this.target;
      b0_2.c_2 headerKey = s9.i_2.b;
      // A missing Auth API or a missing signed-in user both proceed with empty metadata; any other
      // failure is reported as an error status built from e.
      if (e instanceof FirebaseApiNotAvailableException) {
         t9.j_2.a("FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
         metadataApplier.a(new b0_2());
      } else if (e instanceof FirebaseNoSignedInUserException) {
         t9.j_2.a("FirestoreCallCredentials", "No user signed in, not using authentication.");
         metadataApplier.a(new b0_2());
      } else {
         t9.j_2.d("FirestoreCallCredentials", "Failed to get token: %s.", e);
         metadataApplier.b(i0_2.j.f(e));
      }
   }

   @Override
   public final void onSuccess(Object o) {
      Function1 callback = (Function1) this.target;
      int initMarker = App.initMarker;
      Intrinsics.checkNotNullParameter(callback, "$tmp0");
      callback.invoke(o);
   }

   @Override
   public final void run(Expected expected) {
      HotelVariantMapFragment fragment = (HotelVariantMapFragment) this.target;
      HotelVariantMapFragment.Companion companion = HotelVariantMapFragment.Companion;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(expected, "it");
      // Annotations are cleared only when the presenter holds a map view.
      if (fragment.getPresenter().mapView != null) {
         fragment.getMapView().getViewAnnotationManager().removeAllViewAnnotations();
      }

      FeatureSelectionHandler onFeatureSelected = new FeatureSelectionHandler(fragment);
      if (expected.isValue()) {
         List value = (List) expected.getValue();
         Integer size;
         if (value != null) {
            size = value.size();
         } else {
            size = null;
         }

         Intrinsics.checkNotNull(size);
         // Only the first queried feature is used; a null entry or feature returns without
         // clearing the selection.
         if (size.intValue() > 0) {
            List features = (List) expected.getValue();
            if (features != null) {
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

      // An error result or an empty feature list clears the selected pin and hides the bottom
      // sheet.
      HotelVariantMapPresenter presenter = fragment.getPresenter();
      presenter.selectedPin = null;
      presenter.getViewState().hideBottomSheet();
   }

   public MultiCallbackWrapper(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
