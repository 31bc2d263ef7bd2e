/*
 * A footer row made of one button that shows a text. createBinding inflates a layout whose root is
 * the button itself, bindView writes the text into it and unbindView clears it when the view is
 * recycled. The identifier is a plain field the adapter can read and set.
 */
package app.ui.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Objects;

import app.binding2.ItemListFooterBinding;

import ru.cybenia.app.R;

import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;

public final class ListFooterItem extends AbstractBindingItem {
    /**
     * Stays 0 until setIdentifier is called; nothing else in this class assigns it.
     */
    public long identifier;
    public final String text;
    public final int typeId;

    public ListFooterItem(String text) {
        this.text = text;
        this.typeId = R.id.list_footer_item_id;
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        ItemListFooterBinding buttonPairBinding2Cast = (ItemListFooterBinding) viewBinding;
        Intrinsics.checkNotNullParameter(buttonPairBinding2Cast, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(viewBinding, payloads);
        buttonPairBinding2Cast.secondButton.setText(this.text);
    }

    @Override
    public final void unbindView(ViewBinding viewBinding) {
        ItemListFooterBinding buttonPairBinding2Cast = (ItemListFooterBinding) viewBinding;
        Intrinsics.checkNotNullParameter(buttonPairBinding2Cast, "binding");
        // The text is cleared on unbind, and the next bindView writes it again.
        buttonPairBinding2Cast.secondButton.setText((CharSequence) null);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewInflate = inflater.inflate(R.layout.item_list_footer, parent, false);
        // The root must be the button, because it is cast directly and passed as both binding
        // arguments. The layout has no separate container.
        Objects.requireNonNull(viewInflate, "rootView");
        MaterialButton materialButton = (MaterialButton) viewInflate;
        ItemListFooterBinding buttonPair2Binding = new ItemListFooterBinding(materialButton, materialButton);
        return buttonPair2Binding;
    }
}
