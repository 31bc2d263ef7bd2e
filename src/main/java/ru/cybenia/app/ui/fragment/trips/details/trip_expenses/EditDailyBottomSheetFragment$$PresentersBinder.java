/*
 * Tells Moxy how to supply the edit-daily fragment's presenter. The one field descriptor creates
 * an EditDailyPresenter in providePresenter and stores it in the fragment's public presenter field
 * in bind.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.trip_expenses.EditDailyPresenter;

public class EditDailyBottomSheetFragment$$PresentersBinder extends PresenterBinder<EditDailyBottomSheetFragment> {

    public final class PresenterFieldImpl extends PresenterField {
        @Override // moxy.presenter.PresenterField
        public final void bind(Object target, MvpPresenter mvpPresenter) {
            ((EditDailyBottomSheetFragment) target).presenter = (EditDailyPresenter) mvpPresenter;
        }

        @Override // moxy.presenter.PresenterField
        public final MvpPresenter providePresenter(Object delegated) {
            EditDailyBottomSheetFragment fragment = (EditDailyBottomSheetFragment) delegated;
            // Built with no arguments; the fragment fills ids, expense, dates and lists from its
            // arguments in onCreate.
            return new EditDailyPresenter();
        }

        public PresenterFieldImpl() {
            super("presenter", null, EditDailyPresenter.class);
        }
    }

    @Override // moxy.PresenterBinder
    public List<PresenterField<? super EditDailyBottomSheetFragment>> getPresenterFields() {
        // Sized for the single presenter field declared above.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldImpl());
        return arrayList;
    }
}
