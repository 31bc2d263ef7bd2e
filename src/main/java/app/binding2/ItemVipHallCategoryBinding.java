/*
 * Binds a ConstraintLayout root with two CustomMaterialTextViews, kept in firstText and
 * secondText, and returns the layout from getRoot.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.cybenia.app.res.view.CustomMaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemVipHallCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialTextView firstText;

  @NonNull
  public final CustomMaterialTextView secondText;

  /**
   * Both text parameters share one type, so swapping first and second still compiles but fills the
   * wrong fields. Keep them in this order.
   */
  public ItemVipHallCategoryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CustomMaterialTextView first, @NonNull final CustomMaterialTextView second) {
    this.rootView = rootView;
    this.firstText = first;
    this.secondText = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
