/*
 * Lets Moxy create and inject the company selector's presenter. getPresenterFields reports a
 * single field. Its providePresenter builds a new CompanySelectorPresenter, and its bind writes
 * the presenter Moxy hands back into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.selector.CompanySelectorPresenter;

public class CompanySelectorBottomSheetFragment$$PresentersBinder extends PresenterBinder<CompanySelectorBottomSheetFragment> {
    @Override
    public List<PresenterField<? super CompanySelectorBottomSheetFragment>> getPresenterFields() {
        List<PresenterField<? super CompanySelectorBottomSheetFragment>> list = new ArrayList<>(1);
        list.add(new CompanyPresenterFieldBinding());
        return list;
    }

    public final class CompanyPresenterFieldBinding extends PresenterField<CompanySelectorBottomSheetFragment> {
        public CompanyPresenterFieldBinding() {
            // The tag names the fragment field that bind fills, and the class tells Moxy which
            // presenter type belongs to it.
            super("presenter", null, CompanySelectorPresenter.class);
        }

        @Override
        public final void bind(CompanySelectorBottomSheetFragment target, MvpPresenter presenter) {
            target.presenter = (CompanySelectorPresenter) presenter;
        }

        @Override
        public final MvpPresenter<?> providePresenter(CompanySelectorBottomSheetFragment target) {
            return new CompanySelectorPresenter();
        }
    }
}
