/*
 * Inflates one item layout and binds its image and two text views, failing fast when any of them
 * is absent. inflate looks up each required child in turn and builds the binding only after all
 * three are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cybenia.app.R;

public final class ItemImageBinding implements ViewBinding {

    public final LinearLayoutCompat root;
    public final AppCompatImageView imageView;
    public final AppCompatTextView fileNameText;
    public final AppCompatTextView fileSizeText;

    public ItemImageBinding(
            LinearLayoutCompat root,
            AppCompatImageView imageView,
            AppCompatTextView fileNameText,
            AppCompatTextView fileSizeText
    ) {
        this.root = root;
        this.imageView = imageView;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
    }

    /**
     * parent only supplies layout parameters because attachToRoot is false, so the caller must add
     * getRoot() to a container itself.
     */
    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_incoming_dialog_image, parent, false);
        // id is set before each lookup, so on failure it names the first missing child. For
        // example, if file_name is absent, the chain stops there and the message names file_name.
        int id;
        id = R.id.dialogImageView;
        AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = R.id.file_name;
            AppCompatTextView fileNameText = ViewBindings.findChildViewById(root, id);
            if (fileNameText != null) {
                id = R.id.file_size;
                AppCompatTextView fileSizeText = ViewBindings.findChildViewById(root, id);
                if (fileSizeText != null) {
                    // The cast requires the layout's top view to be a LinearLayoutCompat; any
                    // other type throws ClassCastException.
                    return new ItemImageBinding((LinearLayoutCompat) root, imageView, fileNameText, fileSizeText);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
