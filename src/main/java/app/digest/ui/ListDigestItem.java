/*
 * Digest row built on a custom view holder instead of view binding. The item supplies the layout,
 * either the default or one given to the constructor, and getViewHolder wraps the inflated view.
 * The holder fills the name, description and subtitle from the item's digest in bindView and
 * clears them in unbindView.
 */
package app.digest.ui;

import com.mikepenz.fastadapter.FastAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.task.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;

import com.mikepenz.fastadapter.IItem;

public final class ListDigestItem extends com.mikepenz.fastadapter.items.AbstractItem<ListDigestItem.DigestViewHolder> {
    public long identifier;

    public final DigestModel digest;
    public final int layoutRes;

    /**
     * Caches the row's text views. Only the name view must exist; the description and price views
     * are null when the chosen layout lacks those ids.
     */
    public static final class DigestViewHolder extends FastAdapter.ViewHolder {
        public final TextView descriptionView;
        public final TextView nameView;
        public final TextView priceView;

        public DigestViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.digestNameView);
            // Throws if digestNameView is missing, so every layout passed in must contain it.
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.nameView = (TextView) findViewById;
            this.descriptionView = (TextView) view.findViewById(R.id.digestDescriptionView);
            this.priceView = (TextView) view.findViewById(R.id.priceView);
        }

        @Override
        public final void bindView(IItem listItem, List list) {
            ListDigestItem listDigestItem = (ListDigestItem) listItem;
            Intrinsics.checkNotNullParameter(list, "payloads");
            this.nameView.setText(listDigestItem.digest.getName());
            // Each optional view is visible only when its matching digest field is non-null, and
            // the subtitle is shown in the price view.
            ViewUtils.setVisible(this.descriptionView, listDigestItem.digest.getDescription() != null);
            ViewUtils.setVisible(this.priceView, listDigestItem.digest.getSubtitle() != null);
            String description = listDigestItem.digest.getDescription();
            if (description != null) {
                TextView textView = this.descriptionView;
                if (textView != null) {
                    textView.setText(description);
                }
            }
            String subtitle = listDigestItem.digest.getSubtitle();
            if (subtitle != null) {
                TextView textView2 = this.priceView;
                if (textView2 != null) {
                    textView2.setText(subtitle);
                }
            }
        }

        @Override
        public final void unbindView(IItem listItem) {
            ListDigestItem listDigestItem = (ListDigestItem) listItem;
            this.nameView.setText(null);
            TextView textView = this.descriptionView;
            if (textView != null) {
                textView.setText(null);
            }
            TextView textView2 = this.priceView;
            if (textView2 != null) {
                textView2.setText(null);
                // Only the price view is hidden on unbind; the description view keeps its
                // visibility until the next bindView sets it.
                ViewUtils.hide(textView2);
            }
        }
    }

    public ListDigestItem(DigestModel digestModel, int layout) {
        Intrinsics.checkNotNullParameter(digestModel, "linkedDigest");
        this.digest = digestModel;
        this.identifier = digestModel.getId();
        // A layout of 0 selects the default item_list_digest. For example, ListDigestItem(d, 0)
        // uses that layout, while any other id is kept as given.
        this.layoutRes = layout == 0 ? R.layout.item_list_digest : layout;
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final DigestViewHolder getViewHolder(View view) {
        // Receives the view inflated from getLayoutRes.
        return new DigestViewHolder(view);
    }
}
