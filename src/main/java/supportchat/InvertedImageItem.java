/*
 * FastAdapter list item for an image in a support dialog, drawn with the inverted text colour. It
 * shares ItemImageBinding and its type id with DialogImageItem and uses the same base-1000 size
 * formatting. Unlike DialogImageItem, it decodes the bitmap before touching any view, and on
 * failure it still shows the name and size over an empty image.
 */
package supportchat;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.binding2.ItemImageBinding;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.ResultKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.support.DialogFile;

import app.task.ViewUtils;

public final class InvertedImageItem extends AbstractBindingItem {
    public final DialogFile file;
    public long identifier;
    public final int typeId;

    public InvertedImageItem(DialogFile file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.identifier = file.getId();
        this.typeId = R.id.dialog_image_item_id;
    }

    // Human-readable size with base-1000 units.
    public final String formatSize(long size) {
        // Same scale as DialogImageItem: 2500 has exponent 1 and prints as 2.5 with the unit at
        // index 1.
        String[] units = {"Б", "КБ", "МБ", "ГБ", "ТБ"};
        // Zero and negative sizes return early, since the logarithm is undefined for them.
        if (size <= 0) {
            return "0 " + units[0];
        }
        double value = size;
        int exponent = (int) (Math.log10(value) / Math.log10(1000.0d));
        return new DecimalFormat("#,##0.#").format(value / Math.pow(1000.0d, exponent)) + " " + units[exponent];
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView((ItemImageBinding) binding, payloads);
        // Any throwable is caught and handed to ResultKt.createFailure. Binding stops at the failing step; the
        // image is then cleared, the name and size are set again, and the error is logged.
        try {
            ItemImageBinding itemImageBinding = (ItemImageBinding) binding;
            // Decoding comes first, so if the content is missing, no view has been changed when
            // the catch runs.
            byte[] content = this.file.getContent();
            byte[] content2 = this.file.getContent();
            Intrinsics.checkNotNull(content2);
            // Bytes that are not a decodable image give a null bitmap rather than an error, so the
            // image is then cleared without going through the catch.
            Bitmap bitmap = BitmapFactory.decodeByteArray(content, 0, content2.length);
            TextView fileNameText = itemImageBinding.fileNameText;
            Intrinsics.checkNotNull(fileNameText);
            // The name uses the inverted text colour, unlike the main colour in DialogImageItem.
            ViewUtils.setTextColorRes(fileNameText, R.color.textInverted);
            itemImageBinding.fileNameText.setText(this.file.getFileName());
            itemImageBinding.imageView.setImageBitmap(bitmap);
            itemImageBinding.fileNameText.setText(this.file.getFileName());
            itemImageBinding.fileSizeText.setText(formatSize(this.file.getSize()));
        } catch (Throwable error) {
            ResultKt.createFailure(error);
            Log.w("InvertedImageItem", "Failed to bind file item", error);
            ItemImageBinding itemImageBinding = (ItemImageBinding) binding;
            // Clearing the image also drops any bitmap left from an earlier bind of a reused view.
            itemImageBinding.imageView.setImageBitmap(null);
            itemImageBinding.fileNameText.setText(this.file.getFileName());
            itemImageBinding.fileSizeText.setText(formatSize(this.file.getSize()));
        }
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
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemImageBinding.inflate(inflater, parent);
    }
}
