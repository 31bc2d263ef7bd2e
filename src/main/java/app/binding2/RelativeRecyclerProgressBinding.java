/*
 * Holds a progress bar and a list view under a RelativeLayout root, fixed at construction; getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RelativeRecyclerProgressBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * Takes the list before the progress bar, the reverse of the field declarations.
   */
  public RelativeRecyclerProgressBinding(RelativeLayout rootView,
      RecyclerView recyclerView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
