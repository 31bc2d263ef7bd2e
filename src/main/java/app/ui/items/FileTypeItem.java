/*
 * Shows one ExportFormat as a selectable row, with the format stored as the item's model.
 * createBinding inflates the selector layout after checking three child views. bindView writes the
 * format's type string to one text, and to the other a formatted download line built from the
 * lowercased type.
 */
package app.ui.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.util.List;
import java.util.Locale;

import app.binding2.ItemFileTypeSelectorBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import app.trip.ExportFormat;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;

public final class FileTypeItem extends ModelAbstractBindingItem {
    /**
     * getType reports this id as the row's adapter view type; it is the same for every instance.
     */
    public final int typeId;

    /**
     * bindView casts getModel() to ExportFormat, so the object passed to super must be of that type.
     */
    public FileTypeItem(ExportFormat fileChooser) {
        super(fileChooser);
        Intrinsics.checkNotNullParameter(fileChooser, "fileChooser");
        this.typeId = R.id.item_file_chooser_id;
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        ItemFileTypeSelectorBinding constraintTextMixBindingCast = (ItemFileTypeSelectorBinding) viewBinding;
        Intrinsics.checkNotNullParameter(constraintTextMixBindingCast, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(viewBinding, payloads);
        // The first text shows the type exactly as getType returns it.
        constraintTextMixBindingCast.firstText.setText(((ExportFormat) getModel()).getType());
        TextView textView = constraintTextMixBindingCast.secondText;
        String type = ((ExportFormat) getModel()).getType();
        Locale locale = Locale.ROOT;
        String strFormat = type.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(strFormat, "toLowerCase(...)");
        // The lowercased type fills the resource string's format placeholder as the only element
        // of the argument array.
        textView.setText(ViewUtils.formatString(R.string.trip_expense_download_via, new Object[]{strFormat}));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewInflate = inflater.inflate(R.layout.item_file_type_selector, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // The container frame must exist but is not passed to the binding, which keeps only the
        // root and the two text views.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.container);
        if (frameLayout != null) {
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.fileIconView);
            if (materialTextView != null) {
                CustomMaterialTextView customMaterialTextView = (CustomMaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.titleView);
                if (customMaterialTextView != null) {
                    ItemFileTypeSelectorBinding constraintTextMixBinding = new ItemFileTypeSelectorBinding(constraintLayout, materialTextView, customMaterialTextView);
                    return constraintTextMixBinding;
                }
                // Each message names the missing id, resolved through the inflated view's
                // resources.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.titleView)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.fileIconView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.container)));
    }
}
