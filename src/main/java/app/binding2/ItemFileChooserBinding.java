/*
 * Binds a ConstraintLayout root with an AppCompatImageView and a CustomMaterialTextView, all
 * stored as passed. getRoot returns the layout.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.cybenia.app.res.view.CustomMaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemFileChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CustomMaterialTextView text;

  /**
   * The argument order is root, then image, then text, and each one lands in the field of the same
   * name.
   */
  public ItemFileChooserBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView image, @NonNull final CustomMaterialTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
