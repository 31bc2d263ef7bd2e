/*
 * Selectable list row that shows a digest name and is styled by its selection state. createBinding
 * inflates the row and finds its name view. bindView sets the name, then uses isSelected to switch
 * the enabled state, font and background. The identifier starts as the digest id.
 */
package app.digest.ui;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import viewbinding.BindingContext;
import app.binding2.ItemListDigestPickerBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;

public final class DigestPickerItem extends AbstractBindingItem<ItemListDigestPickerBinding> {
    public long identifier;
    public final DigestModel digest;

    public DigestPickerItem(DigestModel digestModel) {
        // Fails fast on a null digest, reporting the parameter name as linkedDigest.
        Intrinsics.checkNotNullParameter(digestModel, "linkedDigest");
        this.digest = digestModel;
        this.identifier = digestModel.getId();
    }

    @Override
    public final ItemListDigestPickerBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_list_digest_picker, viewGroup, false);
        // The name view is required. If the layout lacks digestNameView, the method throws a
        // NullPointerException carrying that id's resource name.
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.digestNameView);
        if (materialTextView == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.digestNameView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root is cast to FrameLayout, so the layout root must be a FrameLayout.
        return new ItemListDigestPickerBinding((FrameLayout) inflate, materialTextView);
    }

    @Override
    public final void bindView(ItemListDigestPickerBinding frameTextBinding2, List list) {
        ItemListDigestPickerBinding frameTextBinding22 = frameTextBinding2;
        Intrinsics.checkNotNullParameter(frameTextBinding22, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(frameTextBinding22, list);
        MaterialTextView materialTextView = frameTextBinding22.textView;
        materialTextView.setText(this.digest.getName());
        // Selected rows are enabled and use the medium font, while other rows are disabled and use
        // the regular font. Both branches set both properties so that a recycled row's earlier
        // state is undone.
        if (isSelected()) {
            materialTextView.setEnabled(true);
            materialTextView.setTypeface(ResourcesCompat.getFont(BindingContext.getContext(frameTextBinding22), R.font.norms_medium));
        } else {
            materialTextView.setEnabled(false);
            materialTextView.setTypeface(ResourcesCompat.getFont(BindingContext.getContext(frameTextBinding22), R.font.norms_regular));
        }
        View view = frameTextBinding22.root;
        Drawable drawable;
        if (isSelected()) {
            Context context = BindingContext.getContext(frameTextBinding22);
            // static field read kept for class initialization
            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded_gray);
        } else {
            // A null background removes the rounded gray one that a recycled view may still carry
            // from a selected item.
            drawable = null;
        }
        view.setBackground(drawable);
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }
}
