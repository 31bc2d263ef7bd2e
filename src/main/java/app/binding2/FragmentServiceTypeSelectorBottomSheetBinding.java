/*
 * Pairs a custom button and a list view with their RelativeLayout root, fixed at construction;
 * getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.res.view.CustomMaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * Like FragmentBusServiceReturnBottomSheetBinding, but button is a CustomMaterialButton, so a plain
 * MaterialButton is not accepted.
 */
public final class FragmentServiceTypeSelectorBottomSheetBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CustomMaterialButton button;

  public final RecyclerView recyclerView;

  /**
   * The argument order is root, button, list, matching the field order; a null argument is stored
   * as is.
   */
  public FragmentServiceTypeSelectorBottomSheetBinding(RelativeLayout rootView,
      CustomMaterialButton button, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
