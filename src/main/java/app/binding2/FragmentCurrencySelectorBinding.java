/*
 * Stores a RelativeLayout root, an action button and a RecyclerView list for a currency selector,
 * and returns the root from getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.res.view.CustomMaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentCurrencySelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomMaterialButton actionButton;

  @NonNull
  public final RecyclerView list;

  /**
   * The parameter named button is stored in the actionButton field. The argument order is root,
   * then button, then list.
   */
  public FragmentCurrencySelectorBinding(@NonNull final RelativeLayout rootView,
      @NonNull final CustomMaterialButton button, @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.actionButton = button;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
