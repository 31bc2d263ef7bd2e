/*
 * Binds a CustomMaterialTextView that is itself the root, along with a second
 * CustomMaterialTextView kept in secondText. Both arguments share a type, so their order decides
 * which one getRoot returns.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import ru.cybenia.app.res.view.CustomMaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemVipHallOptionBinding implements ViewBinding {
  @NonNull
  public final CustomMaterialTextView rootView;

  @NonNull
  public final CustomMaterialTextView secondText;

  public ItemVipHallOptionBinding(@NonNull final CustomMaterialTextView rootView,
      @NonNull final CustomMaterialTextView second) {
    this.rootView = rootView;
    this.secondText = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
