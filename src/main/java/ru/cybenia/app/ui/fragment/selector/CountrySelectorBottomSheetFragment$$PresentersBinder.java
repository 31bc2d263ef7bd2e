/*
 * Lets Moxy create and inject the country selector's presenter. getPresenterFields reports a
 * single field. Its providePresenter builds a new CountrySelectorPresenter, and its bind writes
 * the presenter Moxy hands back into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.selector.CountrySelectorPresenter;

public class CountrySelectorBottomSheetFragment$$PresentersBinder extends PresenterBinder<CountrySelectorBottomSheetFragment> {
    @Override
    public List<PresenterField<? super CountrySelectorBottomSheetFragment>> getPresenterFields() {
        List<PresenterField<? super CountrySelectorBottomSheetFragment>> list = new ArrayList<>(1);
        list.add(new CountryPresenterFieldBinding());
        return list;
    }

    public final class CountryPresenterFieldBinding extends PresenterField<CountrySelectorBottomSheetFragment> {
        public CountryPresenterFieldBinding() {
            // The tag names the fragment field that bind fills, and the class tells Moxy which
            // presenter type belongs to it.
            super("presenter", null, CountrySelectorPresenter.class);
        }

        @Override
        public final void bind(CountrySelectorBottomSheetFragment target, MvpPresenter presenter) {
            target.presenter = (CountrySelectorPresenter) presenter;
        }

        @Override
        public final MvpPresenter<?> providePresenter(CountrySelectorBottomSheetFragment target) {
            return new CountrySelectorPresenter();
        }
    }
}
