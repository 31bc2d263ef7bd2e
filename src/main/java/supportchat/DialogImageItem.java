/*
 * FastAdapter list item that shows an image sent in a support dialog, with its name, a formatted
 * size and a bitmap decoded from its bytes. createBinding only inflates ItemImageBinding. bindView
 * resets the image, fills in the texts and decodes the content inside one try block, so a failure
 * leaves the row partly bound instead of crashing.
 */
package supportchat;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import viewbinding.BindingContext;

import kotlin.jvm.internal.Intrinsics;

import app.binding2.ItemImageBinding;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.ResultKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.support.DialogFile;

public final class DialogImageItem extends AbstractBindingItem {
    public final DialogFile file;
    public long identifier;
    public final int typeId;

    public DialogImageItem(DialogFile file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.identifier = file.getId();
        // This type id is the same one InvertedImageItem uses with the same binding class.
        this.typeId = R.id.dialog_image_item_id;
    }

    // Human-readable size with base-1000 units.
    public final String formatSize(long size) {
        String[] units = {"Б", "КБ", "МБ", "ГБ", "ТБ"};
        // Zero and negative sizes skip the logarithm, which is undefined for them.
        if (size <= 0) {
            return "0 " + units[0];
        }
        double value = size;
        // The exponent counts whole powers of 1000: 1536000 has log10 of about 6.19, and dividing
        // by 3 gives 2, so 1.536 is printed as 1.5 with the unit at index 2.
        int exponent = (int) (Math.log10(value) / Math.log10(1000.0d));
        return new DecimalFormat("#,##0.#").format(value / Math.pow(1000.0d, exponent)) + " " + units[exponent];
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView((ItemImageBinding) binding, payloads);
        // Any throwable is caught and handed to ResultKt.createFailure. Binding stops at the failing step, and
        // views set before it keep their values.
        try {
            ItemImageBinding itemImageBinding = (ItemImageBinding) binding;
            // The old bitmap is cleared first, so a reused view does not keep a previous image if
            // a later step fails.
            itemImageBinding.imageView.setImageBitmap(null);
            itemImageBinding.fileNameText.setTextColor(BindingContext.getContext(itemImageBinding).getResources().getColor(R.color.textMain));
            itemImageBinding.fileNameText.setText(this.file.getFileName());
            itemImageBinding.fileSizeText.setText(formatSize(this.file.getSize()));
            byte[] content = this.file.getContent();
            byte[] content2 = this.file.getContent();
            // Missing content throws here and is handled by the catch below, so the image stays
            // cleared.
            Intrinsics.checkNotNull(content2);
            itemImageBinding.imageView.setImageBitmap(BitmapFactory.decodeByteArray(content, 0, content2.length));
        } catch (Throwable error) {
            Log.w("DialogImageItem", "Failed to bind image file", error);
            ResultKt.createFailure(error);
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
