/*
 * List item that shows one digest's name in a single text view. The adapter calls createBinding to
 * inflate the row, bindView to fill it and unbindView to clear it when the view is recycled. The
 * identifier starts as the digest id and can be replaced through setIdentifier.
 */
package app.digest.ui;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.DateDigestBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class DateDigestItem extends AbstractBindingItem<DateDigestBinding> {
    public long identifier;
    public final DigestModel digest;

    public DateDigestItem(DigestModel digestModel) {
        this.digest = digestModel;
        this.identifier = digestModel.getId();
    }

    @Override
    public final DateDigestBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout's root view is itself the CustomMaterialTextView. The cast fails if the
        // layout root changes, and the same view is passed as both root and text view.
        View inflate = layoutInflater.inflate(R.layout.item_date_digest, viewGroup, false);
        Objects.requireNonNull(inflate, "rootView");
        CustomMaterialTextView customMaterialTextView = (CustomMaterialTextView) inflate;
        return new DateDigestBinding(customMaterialTextView, customMaterialTextView);
    }

    @Override
    public final void bindView(DateDigestBinding dateDigestBinding, List list) {
        DateDigestBinding dateDigestBinding2 = dateDigestBinding;
        Intrinsics.checkNotNullParameter(dateDigestBinding2, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(dateDigestBinding2, list);
        dateDigestBinding2.textView.setText(this.digest.getName());
    }

    @Override
    public final void unbindView(DateDigestBinding dateDigestBinding) {
        DateDigestBinding dateDigestBinding2 = dateDigestBinding;
        Intrinsics.checkNotNullParameter(dateDigestBinding2, "binding");
        // Clearing the text keeps a recycled view from showing the previous digest's name.
        dateDigestBinding2.textView.setText(null);
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        // Returns 0, the same type the other digest items here report.
        return 0;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }
}
