/*
 * View binding for a FrameLayout-rooted layout with three MaterialTextViews and a ProgressView.
 * bind looks up each required child by id. The private constructor only stores the views it finds,
 * so bind is the only way to get an instance.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;

public final class FragmentAdditionalCyronorBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialTextView serviceTypeAdditionalView;
    public final MaterialTextView serviceSelectServiceAdditionalView;
    public final MaterialTextView serviceAddDateMainView;
    public final ProgressView progressView;
    private FragmentAdditionalCyronorBinding(FrameLayout rootView, MaterialTextView serviceTypeAdditionalView, MaterialTextView serviceSelectServiceAdditionalView, MaterialTextView serviceAddDateMainView, ProgressView progressView) {
        this.rootView = rootView;
        this.serviceTypeAdditionalView = serviceTypeAdditionalView;
        this.serviceSelectServiceAdditionalView = serviceSelectServiceAdditionalView;
        this.serviceAddDateMainView = serviceAddDateMainView;
        this.progressView = progressView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentAdditionalCyronorBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks straight to the throw below, and id still holds the id that was
        // not found.
        missingId: {
            // Lookups run in field order, so if several views are missing, only the first one is
            // reported.
            id = R.id.serviceTypeAdditionalView;
            MaterialTextView serviceTypeAdditionalView = ViewBindings.findChildViewById(rootView, id);
            if (serviceTypeAdditionalView == null) break missingId;
            id = R.id.serviceSelectServiceAdditionalView;
            MaterialTextView serviceSelectServiceAdditionalView = ViewBindings.findChildViewById(rootView, id);
            if (serviceSelectServiceAdditionalView == null) break missingId;
            id = R.id.serviceAddDateMainView;
            MaterialTextView serviceAddDateMainView = ViewBindings.findChildViewById(rootView, id);
            if (serviceAddDateMainView == null) break missingId;
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            // The root is cast to FrameLayout, so a root of another type throws ClassCastException
            // even when every child was found.
            return new FragmentAdditionalCyronorBinding((FrameLayout) rootView, serviceTypeAdditionalView, serviceSelectServiceAdditionalView, serviceAddDateMainView, progressView);
        }
        // This line is only reached through a break. getResourceName turns the failed id into its
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
