/*
 * Holds an image view and a second frame under a FrameLayout root, fixed at construction.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemAdditionalServiceBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView imageView;

  public final FrameLayout secondFrame;

  /**
   * The argument named progressBar is stored in secondFrame, and it comes before imageView despite
   * the field order.
   */
  public ItemAdditionalServiceBinding(FrameLayout rootView,
      FrameLayout progressBar, AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondFrame = progressBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
