/*
 * Binds a RelativeLayout root with a RecyclerView list and a Toolbar, stored as passed. getRoot
 * returns the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.global.ui.view.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class RelativeToolbarListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order is root, then list, then toolbar, and each one lands in the field of the
   * same name.
   */
  public RelativeToolbarListBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RecyclerView list, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
