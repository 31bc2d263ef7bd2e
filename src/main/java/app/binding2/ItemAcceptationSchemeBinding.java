/*
 * Wraps a single nested list view with its FrameLayout root, fixed at construction; getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ItemAcceptationSchemeBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Stores both arguments as given, without a null check.
   */
  public ItemAcceptationSchemeBinding(FrameLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
