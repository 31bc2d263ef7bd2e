/*
 * Binds a FrameLayout-rooted editor layout to its toolbar, save button, list and progress view.
 * bind finds the four children by id and passes them to the private constructor, which keeps them
 * in public final fields for the caller. A missing child makes bind throw, naming the first id not
 * found.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentProfileDocumentsEditorBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final CustomMaterialButton profileEditSaveButton;
    public final RecyclerView recyclerView;
    public final ProgressView progressView;
    private FragmentProfileDocumentsEditorBinding(FrameLayout rootView, Toolbar toolbar, CustomMaterialButton profileEditSaveButton, RecyclerView recyclerView, ProgressView progressView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.profileEditSaveButton = profileEditSaveButton;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    /**
     * The lookups run toolbar, save button, list, then progress view; when several are missing,
     * only the earliest in this order appears in the exception.
     */
    public static FragmentProfileDocumentsEditorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.profileEditSaveButton;
            CustomMaterialButton profileEditSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (profileEditSaveButton == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            // This line is reached only after all four lookups returned non-null views, so no
            // field of the new binding is null.
            return new FragmentProfileDocumentsEditorBinding((FrameLayout) rootView, toolbar, profileEditSaveButton, recyclerView, progressView);
        }
        // id still holds the value of the failed lookup here, because each step assigns it before
        // searching.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
