/*
 * Pairs a FrameLayout root with an AppCompatImageView and stores both unchanged. getRoot returns
 * the FrameLayout, and the image is reached through the image field.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemHotelAmenityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  public ItemHotelAmenityBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
