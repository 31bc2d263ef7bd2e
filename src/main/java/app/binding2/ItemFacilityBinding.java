/*
 * Holds two AppCompatImageViews: the root returned by getRoot, and the one passed as second, which
 * is kept in endImage. Both are stored without checks.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemFacilityBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView endImage;

  public ItemFacilityBinding(@NonNull final AppCompatImageView rootView,
      @NonNull final AppCompatImageView second) {
    this.rootView = rootView;
    this.endImage = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
