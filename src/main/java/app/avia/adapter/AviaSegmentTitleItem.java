/*
 * Shows a list header that joins a title and an optional subtitle into one line, with the title
 * part set in a bold font. The item's model is the title. createBinding inflates the digest layout
 * and checks its child views. bindView builds the styled text into the name view, and unbindView
 * clears it when the row is recycled. getType returns a fixed resource id, so the adapter treats
 * all these headers as one view kind.
 */
package app.avia.adapter;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

import bindings.BindingContextKt;
import app.binding2.ItemListDigestWithoutPaddingBinding;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

public final class AviaSegmentTitleItem extends ModelAbstractBindingItem<String, ViewBinding> {

    public final int viewType;
    public final String title;
    public final String subtitle;

    /**
     * The title is also the model passed to the superclass; a null subtitle is dropped from the
     * shown text.
     */
    public AviaSegmentTitleItem(String title, String subtitle) {
        super(title);
        this.title = title;
        this.subtitle = subtitle;

        this.viewType = R.id.avia_segment_title_id;
    }

    @Override
    public final int getType() {
        return viewType;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_list_digest_without_padding, parent, false);
        // Holds the id of the child view that is looked up last, reported if it is missing
        int missingId = R.id.digestDescriptionView;
        // Each required child is checked in layout order, and missingId moves forward before each
        // lookup, so the exception names the first view that is absent. The description view and
        // the separator are only checked for presence; the binding keeps just the root and the
        // name view.
        if ((MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.digestDescriptionView) != null) {
            missingId = R.id.digestNameView;
            MaterialTextView digestNameView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.digestNameView);
            if (digestNameView != null) {
                missingId = R.id.separator;
                if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.separator) != null) {
                    return new ItemListDigestWithoutPaddingBinding((ConstraintLayout) view, digestNameView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        ItemListDigestWithoutPaddingBinding binding = (ItemListDigestWithoutPaddingBinding) viewBinding;
        super.bindView(binding, payloads);

        TextView segmentTitle = binding.digestNameView;

        Context context = BindingContextKt.getContext(binding);
        String title = this.title;
        String subtitle = this.subtitle;
        // listOfNotNull drops a null subtitle, so title "Moscow" with subtitle "SVO" gives "Moscow
        // SVO", and with no subtitle just "Moscow". The -1 limit means the joined text is never
        // truncated.
        String joinedTitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{title, subtitle}), " ", "", "", -1, "...", null);

        // The title part is shown in bold, the subtitle in the regular font
        Spannable spannableText;
        // The TypefaceSpan(Typeface) constructor exists from API 28; this branch runs from API 28.
        // Older devices get a StyleSpan with style 1, Typeface.BOLD.
        if (Build.VERSION.SDK_INT >= 28) {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.norms_bold);
            Intrinsics.checkNotNull(typeface);
            TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
            spannableText = SpannableString.valueOf(joinedTitle);
            // The span runs from 0 to the title's length, so with "Moscow SVO" only the first 6
            // characters get the bold font. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
            spannableText.setSpan(typefaceSpan, 0, title.length(), 17);
        } else {
            StyleSpan styleSpan = new StyleSpan(1);
            spannableText = SpannableString.valueOf(joinedTitle);
            // Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE; the covered range is the same title prefix as
            // in the other branch.
            spannableText.setSpan(styleSpan, 0, title.length(), 34);
        }
        segmentTitle.setText(spannableText);
    }

    @Override
    public final void unbindView(ViewBinding viewBinding) {
        ItemListDigestWithoutPaddingBinding binding = (ItemListDigestWithoutPaddingBinding) viewBinding;
        // Clearing the text keeps a recycled row from briefly showing the previous header.
        binding.digestNameView.setText(null);
    }
}
