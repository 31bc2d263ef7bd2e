/*
 * Holds two custom buttons under a FrameLayout root, fixed at construction; getRoot returns the
 * root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import ru.cybenia.app.res.view.CustomMaterialButton;
import androidx.viewbinding.ViewBinding;

public final class FrameDualButtonBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final CustomMaterialButton firstButton;

  public final CustomMaterialButton secondButton;

  /**
   * Both buttons share one type, so the compiler cannot catch them being passed in swapped order.
   */
  public FrameDualButtonBinding(FrameLayout rootView,
      CustomMaterialButton firstButton, CustomMaterialButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
