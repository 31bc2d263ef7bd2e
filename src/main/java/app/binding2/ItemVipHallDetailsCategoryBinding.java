/*
 * Binds a LinearLayout root with a CustomMaterialTextView and a RecyclerView, all stored as
 * passed. getRoot returns the LinearLayout, so the text and the list are reached through their own
 * fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.res.view.CustomMaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemVipHallDetailsCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialTextView text;

  @NonNull
  public final RecyclerView list;

  public ItemVipHallDetailsCategoryBinding(@NonNull final LinearLayout rootView,
      @NonNull final CustomMaterialTextView text, @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.text = text;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
