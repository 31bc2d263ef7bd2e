/*
 * Groups a ConstraintLayout root with a map view and a toolbar, all fixed by the constructor, and
 * hands back the root through getRoot.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mapbox.maps.MapView;

import ru.cybenia.app.global.ui.view.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ConstraintMapToolbarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MapView mapView;

  public final Toolbar toolbar;

  /**
   * Stores each argument as given, with no null check.
   */
  public ConstraintMapToolbarBinding(ConstraintLayout rootView, MapView mapView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
