/*
 * Shows one FileChooserSource as a row with an icon and a title. The source becomes the item's
 * model, and createBinding inflates the row and checks its two views. bindView reads the source
 * back from getModel(), loads its drawable into the icon through Coil and sets the title from its
 * name resource.
 */
package app.ui.items;

import coil.ImageLoader;
import coil.request.ImageRequest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.task.ViewUtils;

import app.ui.clicks.ImageViewHelper;

import java.util.List;

import app.binding2.ItemFileChooserBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row for one FileChooserSource, showing its icon and localized name.
 */
public final class FileChooserItem extends ModelAbstractBindingItem {
    /**
     * Every row of this class reports the same type id, so a recycled view may be rebound with a
     * different source; bindView therefore rewrites both icon and title each time.
     */
    public final int typeId;

    /**
     * The source is handed to super. bindView later casts getModel() back to FileChooserSource, so the model must hold
     * that object.
     */
    public FileChooserItem(FileChooserSource fileChooser) {
        super(fileChooser);
        // The argument is checked only after super has already received it as the model.
        Intrinsics.checkNotNullParameter(fileChooser, "fileChooser");
        this.typeId = R.id.item_file_chooser_id;
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        ItemFileChooserBinding constraintImageTextBindingCast = (ItemFileChooserBinding) viewBinding;
        Intrinsics.checkNotNullParameter(constraintImageTextBindingCast, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(viewBinding, payloads);
        AppCompatImageView ivIcon = constraintImageTextBindingCast.image;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
        int drawableRes = ((FileChooserSource) getModel()).getDrawableRes();
        // Boxed because Coil's data() takes any object. An Integer there is loaded as a drawable
        // resource id rather than as a URL or file.
        Object obj = Integer.valueOf(drawableRes);
        ImageLoader loader_ = ImageViewHelper.getImageLoader(ivIcon, "context");
        Context context_ = ivIcon.getContext();
        Intrinsics.checkNotNullExpressionValue(context_, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context_);
        builder.data(obj);
        // With the image view as target, Coil sets the drawable on it when the load finishes.
        // enqueue returns at once, so the icon can appear after bindView has returned.
        builder.target(ivIcon);
        loader_.enqueue(builder.build());
        // The title is looked up by resource id through ViewUtils each time the row is bound.
        constraintImageTextBindingCast.text.setText(ViewUtils.getString(((FileChooserSource) getModel()).getNameRes()));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewInflate = inflater.inflate(R.layout.item_file_chooser, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // The icon is checked before the title. Whichever is missing first is named in the
        // NullPointerException, which stops creation of this view holder.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivIcon);
        if (appCompatImageView != null) {
            CustomMaterialTextView customMaterialTextView = (CustomMaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.titleView);
            if (customMaterialTextView != null) {
                ItemFileChooserBinding constraintImageTextBinding = new ItemFileChooserBinding(constraintLayout, appCompatImageView, customMaterialTextView);
                return constraintImageTextBinding;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.titleView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.ivIcon)));
    }
}
