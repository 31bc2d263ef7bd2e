/*
 * FastAdapter list item that previews one attached file in the support chat. createBinding
 * inflates the view and checks it. bindView then shows the file's decoded bytes as a cropped image
 * when the file counts as a valid image, and a generic file icon otherwise. The identifier starts
 * as the constructor id, and the adapter can replace it through setIdentifier.
 */
package supportchat;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemDialogAttachmentBinding;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.FileDataKt;

public final class AttachmentItem extends AbstractBindingItem {
    public final FileData file;
    public long identifier;
    public final int typeId;

    public AttachmentItem(int id, FileData file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.identifier = id;
        // Every attachment item reports the same type id, so the adapter can reuse their views for
        // one another.
        this.typeId = R.id.dialog_attachment_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        ItemDialogAttachmentBinding attachmentBinding = (ItemDialogAttachmentBinding) binding;
        Intrinsics.checkNotNullParameter(attachmentBinding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(attachmentBinding, payloads);
        if (FileDataKt.isValidImage(this.file)) {
            byte[] content = this.file.getContent();
            byte[] content2 = this.file.getContent();
            // If the bytes cannot be decoded, decodeByteArray returns null and the image view is
            // simply cleared.
            Bitmap bitmap = BitmapFactory.decodeByteArray(content, 0, content2.length);
            attachmentBinding.dialogAttachmentView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            attachmentBinding.dialogAttachmentView.setImageBitmap(bitmap);
            // Returning here keeps the file-icon fallback below from overwriting the preview.
            return;
        }
        // CENTER_INSIDE keeps the whole icon visible, while image previews are cropped to fill the
        // view.
        attachmentBinding.dialogAttachmentView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        attachmentBinding.dialogAttachmentView.setImageResource(R.drawable.ic_dialog_file);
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
        View view = inflater.inflate(R.layout.item_dialog_attachment, parent, false);
        int i = R.id.dialogAttachmentClearButton;
        // The clear button must exist in the layout even though the binding keeps only the root
        // and the image view.
        if (((AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.dialogAttachmentClearButton)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // i always holds the id being looked up, so the exception names the view that was missing.
        i = R.id.dialogAttachmentView;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dialogAttachmentView);
        if (imageView != null) {
            return new ItemDialogAttachmentBinding((ConstraintLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
