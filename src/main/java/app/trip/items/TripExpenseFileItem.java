/*
 * Shows one expense attachment as a list row. The file name is always shown. An image file gets a
 * rounded preview loaded through Coil from its decoded bytes. Any other file instead gets an
 * upper-cased type label taken from the last slash-separated part of its MIME type. The type id
 * set in the constructor is what getType returns, so the adapter can match rows to this layout.
 */
package app.trip.items;

import coil.ImageLoader;
import coil.Coil;
import coil.size.Scale;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import coil.request.ImageRequest;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.task.ViewUtils;

import app.binding2.TripFileItemBinding;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TripExpenseFile;

public final class TripExpenseFileItem extends AbstractBindingItem {
    public final TripExpenseFile file;

    public final int typeId;

    public TripExpenseFileItem(TripExpenseFile file) {
        super();
        this.file = file;
        this.typeId = R.id.trip_file_item_id;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        TripFileItemBinding binding = (TripFileItemBinding) viewBinding;
        super.bindView(binding, payloads);
        // Decodes the whole byte array on each bind. BitmapFactory returns null when the bytes are
        // not a decodable image, and that value is what the Coil request below receives as its
        // data.
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(this.file.getContent(), 0, this.file.getContent().length);
        binding.tvFileName.setText(this.file.getFileName());
        ShapeableImageView ivImage = binding.ivImage;
        // This visibility and the type label's visibility use opposite conditions, so for any file
        // exactly one of the preview and the label is shown.
        ViewUtils.setVisible(ivImage, this.file.isImage());
        Context context = ivImage.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context builderContext = ivImage.getContext();
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(builderContext);
        requestBuilder.data(decodeByteArray);
        requestBuilder.target(ivImage);
        requestBuilder.transformations(new coil.transform.RoundedCornersTransformation());
        requestBuilder.scale(Scale.FILL);
        // enqueue loads asynchronously into the target view. Scale.FILL makes the image fill the
        // view's bounds before the corners are rounded.
        imageLoader.enqueue(requestBuilder.build());
        AppCompatTextView tvFileType = binding.tvFileType;
        ViewUtils.setVisible(tvFileType, !this.file.isImage());
        tvFileType.setAllCaps(true);
        // A type with no slash, such as "text", yields the whole string. Kotlin's split always
        // returns at least one element, so lastOrNull is not null here, and setAllCaps turns "pdf"
        // into "PDF" on screen.
        if (!this.file.isImage()) {
            // Show the subtype of the MIME type, e.g. "pdf"
            binding.tvFileType.setText((CharSequence) CollectionsKt.lastOrNull(StringsKt.split(this.file.getType(), new String[]{"/"}, false, 0)));
        }
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return TripFileItemBinding.inflate(inflater, parent);
    }
}
