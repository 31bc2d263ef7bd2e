/*
 * Pairs a button and a list view with their RelativeLayout root, fixed at construction; getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentBusServiceReturnBottomSheetBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final MaterialButton button;

  public final RecyclerView recyclerView;

  /**
   * Stores arguments as given with no null or parent check; a null argument stays null in the
   * public field.
   */
  public FragmentBusServiceReturnBottomSheetBinding(RelativeLayout rootView,
      MaterialButton button, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
