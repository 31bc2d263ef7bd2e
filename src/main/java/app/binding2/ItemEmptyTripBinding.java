/*
 * Stores a ConstraintLayout root and the text view passed as title, kept in tvTitle. getRoot
 * returns the layout, so the title is set through tvTitle rather than through the root.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemEmptyTripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  public ItemEmptyTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull final MaterialTextView title) {
    this.rootView = rootView;
    this.tvTitle = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
