/*
 * FastAdapter row bound to one Document model, showing the document type's title and the number
 * formatted by that type's input mask. The adapter identifier starts as the document's id, so rows
 * are matched by document, and setIdentifier can override it. unbindView blanks both texts when
 * the row is released, and createBinding checks the layout before any bind.
 */
package profile.edit.items;

import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.task.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import databinding.ItemProfileDocumentBinding;

import kotlin.collections.EmptyList;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Document;

public final class DocumentItem extends ModelAbstractBindingItem {

    /**
     * Initialised after the super constructor has stored the model, so getModel already returns
     * the document here.
     */
    public long identifier = ((Document) getModel()).getId();
    public final int type;

    public DocumentItem(Document document) {
        super(document);
        Intrinsics.checkNotNullParameter(document, "linkedDocument");
        this.type = R.id.document_item_id;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        ItemProfileDocumentBinding binding = (ItemProfileDocumentBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding, list);
        binding.documentTypeView.setText(ViewUtils.getString(((Document) getModel()).getType().getTitleRes()));
        TextView numberView = binding.documentNumberView;
        String documentFormat = ((Document) getModel()).getType().getDocumentFormat();
        Object maskCompanion = com.redmadrobot.inputmask.helper.Mask.Factory;
        Intrinsics.checkNotNullParameter(documentFormat, "format");
        // The mask comes from the document type's format string and uses no custom notations,
        // since the list is empty.
        com.redmadrobot.inputmask.helper.Mask mask = new com.redmadrobot.inputmask.helper.Mask(documentFormat, EmptyList.INSTANCE);
        // The raw number is applied with the caret at position 0 and forward gravity without
        // autocomplete, and only the formatted text is kept, not the caret.
        numberView.setText(mask.apply(new com.redmadrobot.inputmask.model.CaretString(((Document) getModel()).getNumber(), 0, new com.redmadrobot.inputmask.model.CaretString.CaretGravity.FORWARD(false))).formattedText.string);
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        View inflate = layoutInflater.inflate(R.layout.item_profile_document, viewGroup, false);
        // customMaterialTextView3 and the separator must exist even though the binding keeps
        // neither. i ends as the ID of the first missing view, e.g. separator when all three text
        // views are found.
        int viewId = R.id.customMaterialTextView3;
        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
            viewId = R.id.documentNumberView;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, viewId);
            if (materialTextView != null) {
                viewId = R.id.documentTypeView;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, viewId);
                if (materialTextView2 != null) {
                    i = R.id.separator;
                    if (ViewBindings.findChildViewById(inflate, i) != null) {
                        // The root of the layout must be a RelativeLayout.
                        return new ItemProfileDocumentBinding((RelativeLayout) inflate, materialTextView, materialTextView2);
                    }
                } else {
                    i = viewId;
                }
            } else {
                i = viewId;
            }
        } else {
            i = viewId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void unbindView(ViewBinding viewBinding) {
        ItemProfileDocumentBinding binding = (ItemProfileDocumentBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Clearing both texts on release keeps a recycled row from showing a previous document's
        // values before its next bind.
        binding.documentTypeView.setText((CharSequence) null);
        binding.documentNumberView.setText((CharSequence) null);
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }
}
