/*
 * Holds a list view and a text view under a RelativeLayout root, fixed at construction; getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeRecyclerTextBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final MaterialTextView textView;

  /**
   * The argument order matches the field order; each argument is stored without a null check.
   */
  public RelativeRecyclerTextBinding(RelativeLayout rootView,
      RecyclerView recyclerView, MaterialTextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
