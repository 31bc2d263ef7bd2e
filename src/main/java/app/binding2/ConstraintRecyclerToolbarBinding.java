/*
 * Groups a ConstraintLayout root with a list view and a toolbar, fixed at construction; getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.global.ui.view.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Same fields as ConstraintRecyclerToolbarAltBinding, yet a distinct type; neither can stand in
 * for the other.
 */
public final class ConstraintRecyclerToolbarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public ConstraintRecyclerToolbarBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
