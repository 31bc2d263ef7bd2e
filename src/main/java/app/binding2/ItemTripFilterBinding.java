/*
 * Holds a root text view and a second text view, fixed at construction; getRoot returns the root.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemTripFilterBinding implements ViewBinding {
  public final MaterialTextView rootView;

  public final MaterialTextView textView;

  /**
   * Nothing prevents the same view from being passed for both.
   */
  public ItemTripFilterBinding(MaterialTextView rootView, MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
