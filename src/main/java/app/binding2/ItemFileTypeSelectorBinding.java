/*
 * Binds a ConstraintLayout root with two text views of different types: a MaterialTextView kept in
 * firstText and a CustomMaterialTextView kept in secondText. getRoot returns the layout.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.res.view.CustomMaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemFileTypeSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final CustomMaterialTextView secondText;

  /**
   * The parameters first and second fill firstText and secondText in that order. The root comes
   * before both.
   */
  public ItemFileTypeSelectorBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView first, @NonNull final CustomMaterialTextView second) {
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
