/*
 * Holds a root text view plus a second one, set at construction.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemDuplicateBinding implements ViewBinding {
  public final MaterialTextView rootView;

  public final MaterialTextView secondTextView;

  /**
   * Both parameters share one type; nothing stops the same view from being passed twice.
   */
  public ItemDuplicateBinding(MaterialTextView rootView, MaterialTextView textView) {
    this.rootView = rootView;
    this.secondTextView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
