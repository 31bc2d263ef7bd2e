/*
 * Keeps a file row's views on a LinearLayoutCompat root: text views for an icon, the file name and
 * its size. The icon is a MaterialTextView, not an image view. getRoot returns the root.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDialogFileBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final MaterialTextView dialogFileIconView;
    public final MaterialTextView fileName;
    public final MaterialTextView fileSize;
    public ItemDialogFileBinding(LinearLayoutCompat rootView, MaterialTextView dialogFileIconView, MaterialTextView fileName, MaterialTextView fileSize) {
        this.rootView = rootView;
        this.dialogFileIconView = dialogFileIconView;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
