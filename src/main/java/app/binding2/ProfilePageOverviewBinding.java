/*
 * Binds a profile screen laid out in a ConstraintLayout: a toolbar, a progress view, a save
 * button, a list of documents and a nested card. The constructor stores each part and getRoot()
 * returns the layout.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class ProfilePageOverviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A whole nested binding rather than a view: its own getRoot() gives the card's root, and its
     * fields give the card's children.
     */
    public final UserCardBinding cardLayout;
    public final CustomMaterialButton profileSaveButton;
    public final ProgressView progressView;
    public final Toolbar toolbar;
    public final RecyclerView userDocumentsRecyclerView;
    public ProfilePageOverviewBinding(ConstraintLayout rootView, UserCardBinding cardLayout, CustomMaterialButton profileSaveButton, ProgressView progressView, Toolbar toolbar, RecyclerView userDocumentsRecyclerView) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.profileSaveButton = profileSaveButton;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.userDocumentsRecyclerView = userDocumentsRecyclerView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
