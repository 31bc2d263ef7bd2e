package supportchat;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import viewbinding.BindingContext;

import cd.k_2;

import app.binding2.ItemImageBinding;

import java.text.DecimalFormat;
import java.util.List;

import oc.j_2;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.support.DialogFile;

/**
 * List item for an image file in a dialog. It shows the decoded image, the file name in the main
 * text colour and a formatted size.
 */
public final class DialogImageItem extends wa.a_2 {
    public final DialogFile file;
    public long identifier;
    public final int typeId;

    public DialogImageItem(DialogFile file) {
        k_2.g(file, "file");
        this.file = file;
        this.identifier = file.getId();
        this.typeId = R.id.dialog_image_item_id;
    }

    // Human-readable size with base-1000 units.
    public final String formatSize(long size) {
        String[] units = {"Б", "КБ", "МБ", "ГБ", "ТБ"};
        // Zero and negative sizes return early because log10 of them is not a finite number.
        if (size <= 0) {
            return "0 " + units[0];
        }
        // For example, 1500 gives exponent 1 and "1.5 КБ", while 999 gives exponent 0 and "999 Б".
        // The decimal separator follows the default locale.
        double value = size;
        int exponent = (int) (Math.log10(value) / Math.log10(1000.0d));
        return new DecimalFormat("#,##0.#").format(value / Math.pow(1000.0d, exponent)) + " " + units[exponent];
    }

    @Override
    public final void p(s1.a_2 binding, List payloads) {
        k_2.g(binding, "binding");
        k_2.g(payloads, "payloads");
        super.p((ItemImageBinding) binding, payloads);
        // Any throwable is caught and handed to j_2.a. Binding stops at the failing step, and
        // views set before it keep their values.
        try {
            ItemImageBinding itemImageBinding = (ItemImageBinding) binding;
            byte[] content = this.file.getContent();
            byte[] content2 = this.file.getContent();
            k_2.d(content2);
            itemImageBinding.imageView.setImageBitmap(BitmapFactory.decodeByteArray(content, 0, content2.length));
            itemImageBinding.fileNameText.setTextColor(BindingContext.getContext(itemImageBinding).getResources().getColor(R.color.textMain));
            itemImageBinding.fileNameText.setText(this.file.getFileName());
            itemImageBinding.fileSizeText.setText(formatSize(this.file.getSize()));
        } catch (Throwable error) {
            j_2.a(error);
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
    public final void k(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final s1.a_2 r(LayoutInflater inflater, ViewGroup parent) {
        return ItemImageBinding.inflate(inflater, parent);
    }
}
