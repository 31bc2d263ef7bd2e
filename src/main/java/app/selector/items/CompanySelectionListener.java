/*
 * Reacts to FastAdapter selection changes in the company list: when a row becomes selected, its
 * Company payload is stored on the presenter and the confirm button is enabled only if that
 * payload is non-null.
 */
package app.selector.items;

import app.digest.ui.DigestItem;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISelectionListener;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.presentation.selector.CompanySelectorPresenter;
import ru.cybenia.app.ui.fragment.selector.CompanySelectorBottomSheetFragment;

public final class CompanySelectionListener implements ISelectionListener {
    public final CompanySelectorBottomSheetFragment fragment;

    @Override
    public final void onSelectionChanged(IItem item, boolean selected) {
        DigestItem digestItem = (DigestItem) item;
        Intrinsics.checkNotNullParameter(digestItem, "item");
        // Deselection is ignored, so presenter.selectedCompany keeps the last selected company
        // even after its row is unselected.
        if (selected) {
            Company payload = (Company) digestItem.digest.getPayload();
            CompanySelectorPresenter presenter = fragment.getPresenter();
            presenter.selectedCompany = payload;
            presenter.getViewState().setButtonEnabled(payload != null);
        }
    }

    public CompanySelectionListener(CompanySelectorBottomSheetFragment fragment) {
        this.fragment = fragment;
    }
}
