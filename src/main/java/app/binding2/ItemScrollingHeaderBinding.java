/*
 * Holds one text view under a ConstraintLayout root, fixed at construction; getRoot returns the
 * root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemScrollingHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView textView;

  /**
   * Stores both views as given, with no null or parent check.
   */
  public ItemScrollingHeaderBinding(ConstraintLayout rootView,
      MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
