/*
 * Holds one text view under a LinearLayoutCompat root, fixed at construction; getRoot returns the
 * root.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final MaterialTextView textView;

  /**
   * Stores both views as given, with no null check.
   */
  public ItemSearchBinding(LinearLayoutCompat rootView,
      MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
