/*
 * Turns an inflated hotel-on-map layout root into a FragmentHotelOnMapBinding, exposed as a single
 * Function1 so the fragment's view-binding delegate can call it. The root is cast to
 * ConstraintLayout and the map view, progress view and toolbar children are looked up in that
 * order, stopping with an exception at the first one absent.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.details;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.mapbox.maps.MapView;

import databinding.FragmentHotelOnMapBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

/** Automatically generated binding factory. */
public final class BindingFactory
    extends FunctionReferenceImpl
    implements Function1 {
  /**
   * Shared instance that HotelVariantMapSingleFragment passes to BindingContext.viewBinding.
   */
  public static final BindingFactory INSTANCE = new BindingFactory();

  public BindingFactory() {
    super(1, FragmentHotelOnMapBinding.class, "bind",
        "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentHotelOnMapBinding;", 0);
  }

  @Override
  public final Object invoke(Object p0) {
    View view = (View) p0;
    ConstraintLayout rootView = (ConstraintLayout) view;
    // viewId always holds the id currently being looked up, so the failure message names the first
    // missing child; e.g. map view found but progress view absent leaves it at R.id.progressView.
    int viewId = R.id.hotelVariantMapView;
    MapView hotelVariantMapView = (MapView) ViewBindings.findChildViewById(view, R.id.hotelVariantMapView);
    if (hotelVariantMapView != null) {
      viewId = R.id.progressView;
      // The progress view must exist but is not kept in the binding, which only receives the root,
      // map view and toolbar.
      if ((ProgressView) ViewBindings.findChildViewById(view, R.id.progressView) != null) {
        viewId = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
          return new FragmentHotelOnMapBinding(rootView, hotelVariantMapView,
          toolbar);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
