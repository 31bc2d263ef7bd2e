/*
 * Pairs a RecyclerView root with the RecyclerView passed as second, which is kept in secondList.
 * Both are stored as passed, and getRoot returns only the root one.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ItemBusRowBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView secondList;

  public ItemBusRowBinding(@NonNull final RecyclerView rootView,
      @NonNull final RecyclerView second) {
    this.rootView = rootView;
    this.secondList = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
