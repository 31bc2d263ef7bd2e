/*
 * Keeps a ConstraintLayout root together with a RecyclerView list and a CustomMaterialButton,
 * stored exactly as passed, and exposes the root through getRoot.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.res.view.CustomMaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintListButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton button;

  @NonNull
  public final RecyclerView list;

  /**
   * The constructor takes the list before the button. FragmentCurrencySelectorBinding uses the
   * reverse order, so call sites must follow each signature separately.
   */
  public ConstraintListButtonBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView list, @NonNull final CustomMaterialButton button) {
    this.rootView = rootView;
    this.list = list;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
