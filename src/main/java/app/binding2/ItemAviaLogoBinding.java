/*
 * Binds a layout whose only bound view is an AppCompatImageView. That image is also the root
 * returned by getRoot.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemAviaLogoBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  public ItemAviaLogoBinding(@NonNull final AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
