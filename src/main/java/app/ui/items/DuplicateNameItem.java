/*
 * Shows a user name in a row that holds a single text view. The inflated layout root is itself the
 * text view, so createBinding uses it both as the root and as secondTextView, and bindView only
 * sets its text.
 */
package app.ui.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.binding2.ItemDuplicateBinding;

import ru.cybenia.app.R;

public final class DuplicateNameItem extends AbstractBindingItem {
    /**
     * Stays 0 until setIdentifier is called; nothing else in this class sets it.
     */
    public long identifier;
    public final String userName;

    public DuplicateNameItem(String str) {
        Intrinsics.checkNotNullParameter(str, "userName");
        this.userName = str;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        ItemDuplicateBinding binding = (ItemDuplicateBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        binding.secondTextView.setText(this.userName);
    }

    @Override
    public long getIdentifier() {
        return this.identifier;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setIdentifier(long j) {
        this.identifier = j;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewInflate = inflater.inflate(R.layout.item_duplicate, parent, false);
        // Throws NullPointerException with the message rootView if inflation returned null; the
        // cast that follows assumes the root is a MaterialTextView.
        Objects.requireNonNull(viewInflate, "rootView");
        MaterialTextView materialTextView = (MaterialTextView) viewInflate;
        return new ItemDuplicateBinding(materialTextView, materialTextView);
    }
}
