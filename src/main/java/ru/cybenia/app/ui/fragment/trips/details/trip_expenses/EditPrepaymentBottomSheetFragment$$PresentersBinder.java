/*
 * Tells Moxy how to fill the presenter field of EditPrepaymentBottomSheetFragment.
 * getPresenterFields returns one PresenterField. Its providePresenter creates the presenter, and
 * its bind stores the instance Moxy supplies into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.trip_expenses.EditPrepaymentPresenter;

public class EditPrepaymentBottomSheetFragment$$PresentersBinder extends PresenterBinder<EditPrepaymentBottomSheetFragment> {

    public final class EditPrepaymentPresenterField extends PresenterField<EditPrepaymentBottomSheetFragment> {
        public EditPrepaymentPresenterField() {
            // Declares the target field name, a null second argument and the presenter class the
            // field holds.
            super("presenter", null, EditPrepaymentPresenter.class);
        }

        @Override
        public final void bind(EditPrepaymentBottomSheetFragment editPrepaymentBottomSheetFragment, MvpPresenter mvpPresenter) {
            editPrepaymentBottomSheetFragment.presenter = (EditPrepaymentPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(EditPrepaymentBottomSheetFragment editPrepaymentBottomSheetFragment) {
            // The presenter is built with no arguments. The fragment sets its trip id, user id and
            // expense later, in onCreate.
            return new EditPrepaymentPresenter();
        }
    }

    @Override
    public List<PresenterField<? super EditPrepaymentBottomSheetFragment>> getPresenterFields() {
        // One element, matching the fragment's single injected presenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new EditPrepaymentPresenterField());
        return arrayList;
    }
}
