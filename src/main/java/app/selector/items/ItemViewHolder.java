/*
 * Holds the image and label views of one list row and reports row taps to a callback, passing the
 * ListDigestItem currently bound to the holder.
 */
package app.selector.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.digest.ui.ListDigestItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

  public static final int VIEW_TYPE = 0;

  public final Function1<ListDigestItem, Unit> holderClickListener;

  public final ImageView imageView;
  public final TextView labelView;

  public ListDigestItem item;

  public ItemViewHolder(ViewGroup parent, Function1 holderClickListener) {
    // The given parent is itself used as the row's item view, which is why the child views are
    // looked up on it.
    super(parent);

    View imageViewParam = parent.findViewById(R.id.image);
    Intrinsics.checkNotNullExpressionValue(imageViewParam, "findViewById(...)");
    ImageView imageView = (ImageView) imageViewParam;

    View labelViewParam = parent.findViewById(R.id.label);
    Intrinsics.checkNotNullExpressionValue(labelViewParam, "findViewById(...)");
    TextView labelView = (TextView) labelViewParam;

    Intrinsics.checkNotNullParameter(holderClickListener, "holderClickListener");
    this.holderClickListener = holderClickListener;
    this.imageView = imageView;
    this.labelView = labelView;

    // The lambda reads the item field at click time, so a tap before an item is assigned passes
    // null.
    parent.setOnClickListener(v -> holderClickListener.invoke(item));
  }

}
