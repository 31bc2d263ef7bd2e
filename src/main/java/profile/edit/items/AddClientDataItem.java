/*
 * FastAdapter list row that shows a title on a card and runs a supplied callback when the card is
 * tapped. createBinding inflates the row layout and wraps its two required views, and bindView
 * then fills in the title and wires the click, which calls the callback with no arguments.
 */
package profile.edit.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.Unit;

import app.binding2.ItemAddClientDataBinding;


import ru.cybenia.app.R;

public final class AddClientDataItem extends AbstractBindingItem {
    public final Function0<Unit> onAddClick;
    public final String title;

    public AddClientDataItem(String title, Function0<Unit> onAddClick) {
        this.title = title;
        this.onAddClick = onAddClick;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        ItemAddClientDataBinding frameCardTextBinding = (ItemAddClientDataBinding) viewBinding;
        Intrinsics.checkNotNullParameter(frameCardTextBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(frameCardTextBinding, list);
        frameCardTextBinding.textView.setText(title);
        // The listener is replaced on every bind, so a recycled row calls this item's callback and
        // not one from an earlier item.
        frameCardTextBinding.cardView.setOnClickListener(v -> onAddClick.invoke());
    }

    @Override
    public final int getType() {
        return R.id.add_document_item_id;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        // attachToRoot is false because the adapter adds the view to the parent itself.
        View inflate = layoutInflater.inflate(R.layout.item_add_client_data, viewGroup, false);
        int btnAddId = R.id.btnAdd;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, btnAddId);
        if (materialCardView != null) {
            int titleId = R.id.tvTitle;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, titleId);
            if (materialTextView != null) {
                return new ItemAddClientDataBinding((FrameLayout) inflate, materialCardView, materialTextView);
            }
            i = titleId;
        } else {
            i = btnAddId;
        }
        // Reached only when a required child is absent; i holds the ID of the first one not found,
        // for example tvTitle when the card exists but the text view does not.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
