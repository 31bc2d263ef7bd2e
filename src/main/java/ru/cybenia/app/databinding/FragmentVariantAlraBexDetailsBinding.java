/*
 * Maps a details layout under a LinearLayout root to typed, final fields. The constructor is
 * private, so bind is the only way to build an instance. It casts the given view and looks up each
 * child by its R.id, in the order the constructor takes them. Nothing is looked up again later, so
 * one instance stays tied to the view tree it was bound to.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;

/** Binding of fragment_variant_alrabex_details: one VIP hall's photos, facts and the book button. */
public final class FragmentVariantAlraBexDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView imagesRecyclerView;
    public final MaterialTextView pictureIndicatorView;
    public final MaterialTextView nameView;
    public final MaterialTextView openingHoursView;
    public final MaterialTextView descriptionView;
    public final MaterialTextView conditionsView;
    public final ProgressView progressView;
    public final MaterialButton bookButton;

    /**
     * bind fills these parameters by position, and five of them are MaterialTextView. Swapping two
     * of those in either list still compiles but binds the wrong view, so this order and bind's
     * argument order must stay in step.
     */
    private FragmentVariantAlraBexDetailsBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView imagesRecyclerView, MaterialTextView pictureIndicatorView, MaterialTextView nameView, MaterialTextView openingHoursView, MaterialTextView descriptionView, MaterialTextView conditionsView, ProgressView progressView, MaterialButton bookButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imagesRecyclerView = imagesRecyclerView;
        this.pictureIndicatorView = pictureIndicatorView;
        this.nameView = nameView;
        this.openingHoursView = openingHoursView;
        this.descriptionView = descriptionView;
        this.conditionsView = conditionsView;
        this.progressView = progressView;
        this.bookButton = bookButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * findChildViewById returns null when no child carries the id, and bind stores that null in
     * the field unchecked. A layout without bookButton, for example, yields a binding whose
     * bookButton is null. A root that is not a LinearLayout fails the cast with
     * ClassCastException.
     */
    public static FragmentVariantAlraBexDetailsBinding bind(View view) {
        return new FragmentVariantAlraBexDetailsBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.toolbar),
                ViewBindings.findChildViewById(view, R.id.imagesRecyclerView),
                ViewBindings.findChildViewById(view, R.id.pictureIndicatorView),
                ViewBindings.findChildViewById(view, R.id.nameView),
                ViewBindings.findChildViewById(view, R.id.openingHoursView),
                ViewBindings.findChildViewById(view, R.id.descriptionView),
                ViewBindings.findChildViewById(view, R.id.conditionsView),
                ViewBindings.findChildViewById(view, R.id.progressView),
                ViewBindings.findChildViewById(view, R.id.bookButton));
    }
}
