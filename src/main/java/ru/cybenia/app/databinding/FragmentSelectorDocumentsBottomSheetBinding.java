/*
 * Binds a document-picker bottom sheet rooted in a FrameLayout. bind resolves a progress view, two
 * buttons and the document list by id, in that order, and the private constructor stores them in
 * public final fields. getRoot returns the cast root, and a missing child ends bind with an
 * exception instead of a binding.
 */
package ru.cybenia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class FragmentSelectorDocumentsBottomSheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressView progressView;
    /**
     * Both buttons share the CustomMaterialButton type, so only their ids tell them apart during
     * lookup.
     */
    public final CustomMaterialButton btnSelectDocument;
    public final RecyclerView documentsListView;
    public final CustomMaterialButton btnAddDocument;
    private FragmentSelectorDocumentsBottomSheetBinding(FrameLayout rootView, ProgressView progressView, CustomMaterialButton btnSelectDocument, RecyclerView documentsListView, CustomMaterialButton btnAddDocument) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.btnSelectDocument = btnSelectDocument;
        this.documentsListView = documentsListView;
        this.btnAddDocument = btnAddDocument;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentSelectorDocumentsBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.progressView;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) break missingId;
            id = R.id.btnSelectDocument;
            CustomMaterialButton btnSelectDocument = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectDocument == null) break missingId;
            id = R.id.documentsListView;
            RecyclerView documentsListView = ViewBindings.findChildViewById(rootView, id);
            if (documentsListView == null) break missingId;
            id = R.id.btnAddDocument;
            CustomMaterialButton btnAddDocument = ViewBindings.findChildViewById(rootView, id);
            if (btnAddDocument == null) break missingId;
            // btnSelectDocument and btnAddDocument are passed in constructor order; exchanging
            // them would still compile because their types match.
            return new FragmentSelectorDocumentsBottomSheetBinding((FrameLayout) rootView, progressView, btnSelectDocument, documentsListView, btnAddDocument);
        }
        // If progressView and btnAddDocument were both absent, the message would name only
        // progressView, the earlier lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
