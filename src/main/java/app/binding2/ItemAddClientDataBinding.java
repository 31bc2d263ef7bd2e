/*
 * Holds a card view and a text view under a FrameLayout root, fixed at construction; getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemAddClientDataBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MaterialCardView cardView;

  public final MaterialTextView textView;

  /**
   * Stores arguments as given; nothing checks that cardView or textView lie inside rootView.
   */
  public ItemAddClientDataBinding(FrameLayout rootView, MaterialCardView cardView,
      MaterialTextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
