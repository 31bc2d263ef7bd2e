/*
 * Groups a ConstraintLayout root with a button and a list view, fixed at construction; getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.res.view.CustomMaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CustomMaterialButton button;

  public final RecyclerView recyclerView;

  /**
   * Takes the list before the button, the reverse of the field order; positional arguments must
   * follow this order.
   */
  public ConstraintRecyclerButtonBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, CustomMaterialButton button) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
