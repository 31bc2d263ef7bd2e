package app.selector.items;

import app.digest.ui.PayloadDigestItem;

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
        // The cast and null check run for every event, including deselection.
        PayloadDigestItem digestItem = (PayloadDigestItem) item;
        Intrinsics.checkNotNullParameter(digestItem, "item");
        // Deselection events are ignored. Only a newly selected item updates the presenter.
        if (selected) {
            Company payload = (Company) digestItem.u.getPayload();
            CompanySelectorPresenter presenter = fragment.getPresenter();
            presenter.selectedCompany = payload;
            // A null payload disables confirm.
            presenter.getViewState().setConfirmEnabled(payload != null);
            // applySelection runs right after storing the company, even when the payload is null.
            fragment.getPresenter().applySelection();
        }
    }

    public CompanySelectionListener(CompanySelectorBottomSheetFragment fragment) {
        this.fragment = fragment;
    }
}
