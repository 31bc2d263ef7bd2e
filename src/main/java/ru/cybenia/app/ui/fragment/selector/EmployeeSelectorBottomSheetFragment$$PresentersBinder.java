/*
 * Tells Moxy how to supply and attach the fragment's presenter. getPresenterFields returns one
 * field binding: its providePresenter makes the presenter, and its bind stores whatever presenter
 * Moxy hands back in the fragment's public presenter field, replacing any earlier value.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.selector.EmployeeSelectorPresenter;

public class EmployeeSelectorBottomSheetFragment$$PresentersBinder extends PresenterBinder<EmployeeSelectorBottomSheetFragment> {
    @Override
    public List<PresenterField<? super EmployeeSelectorBottomSheetFragment>> getPresenterFields() {
        ArrayList result = new ArrayList(1);
        result.add(new PresenterBinding());
        return result;
    }

    public final class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            super("presenter", null, EmployeeSelectorPresenter.class);
        }

        @Override
        public final void bind(Object target, MvpPresenter presenter) {
            ((EmployeeSelectorBottomSheetFragment) target).presenter = (EmployeeSelectorPresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object target) {
            EmployeeSelectorBottomSheetFragment targetPresenter = (EmployeeSelectorBottomSheetFragment) target;
            // Builds a fresh presenter with no constructor arguments; nothing is read from the
            // fragment.
            return new EmployeeSelectorPresenter();
        }
    }
}
