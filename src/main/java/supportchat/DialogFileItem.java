/*
 * FastAdapter list item for a non-image file in a support dialog. createBinding inflates the row
 * and checks its three text views. bindView fills in the file name, an extension badge and a size
 * in kilobytes. The isInverted flag chosen at construction only switches the name colour.
 */
package supportchat;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import databinding.ItemDialogFileBinding;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.support.DialogFile;

import kotlin.text.StringsKt;

import app.task.ViewUtils;

public final class DialogFileItem extends AbstractBindingItem {
    public final DialogFile file;
    public final boolean isInverted;
    public long identifier;
    public final int typeId;

    public DialogFileItem(DialogFile file, boolean isInverted) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.isInverted = isInverted;
        // The adapter identifier starts as the file id; setIdentifier may replace it later.
        this.identifier = file.getId();
        this.typeId = R.id.dialog_file_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView((ItemDialogFileBinding) binding, payloads);
        ItemDialogFileBinding fileBinding = (ItemDialogFileBinding) binding;
        TextView fileName = fileBinding.fileName;
        Intrinsics.checkNotNull(fileName);
        // Inverted items use the inverted text colour, and all others use the primary colour.
        ViewUtils.setTextColorRes(fileName, this.isInverted ? R.color.textInverted : R.color.colorPrimary);
        fileBinding.fileName.setText(this.file.getFileName());
        // The icon shows the file extension in upper case.
        TextView textView = fileBinding.dialogFileIconView;
        // The name is split on every dot and the last part is kept, so "report.final.pdf" gives
        // "PDF", and a name with no dot is shown whole in upper case. Locale.ROOT keeps the
        // upper-casing independent of the device language.
        String upperCase = ((String) CollectionsKt.last(StringsKt.split(this.file.getFileName(), new String[]{"."}, false, 0))).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        textView.setText(upperCase);
        // Whole kilobytes and one truncated decimal come from integer division: 12345 bytes give
        // 12 and 345 / 100 = 3, shown as "12.3 kb"; 999 bytes give "0.9 kb".
        fileBinding.fileSize.setText((this.file.getSize() / 1000) + "." + ((this.file.getSize() % 1000) / 100) + " kb");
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

    // Inflates the layout and binds the required child views; a missing view fails with its resource name.
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_dialog_file, parent, false);
        int i = R.id.dialogFileIconView;
        MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dialogFileIconView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // i is updated before each lookup, so the exception names the first missing view.
        i = R.id.file_name;
        MaterialTextView fileName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.file_name);
        if (fileName != null) {
            i = R.id.file_size;
            MaterialTextView fileSize = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.file_size);
            if (fileSize != null) {
                return new ItemDialogFileBinding((LinearLayoutCompat) view, textView, fileName, fileSize);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
