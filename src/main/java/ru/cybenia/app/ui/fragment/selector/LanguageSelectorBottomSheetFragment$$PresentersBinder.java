/*
 * Tells Moxy how to fill the language selector fragment's presenter field. getPresenterFields
 * returns one binding: its providePresenter creates the presenter, and its bind stores it in the
 * fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.selector.LanguageSelectorPresenter;

public class LanguageSelectorBottomSheetFragment$$PresentersBinder extends PresenterBinder<LanguageSelectorBottomSheetFragment> {

    public class PresenterFieldBinding extends PresenterField<LanguageSelectorBottomSheetFragment> {
        public PresenterFieldBinding() {
            // The class passed here must match the cast in bind, because bind receives whatever
            // presenter Moxy holds for this entry and casts it to LanguageSelectorPresenter.
            super("presenter", null, LanguageSelectorPresenter.class);
        }

        @Override // moxy.presenter.PresenterField
        public void bind(LanguageSelectorBottomSheetFragment languageSelectorBottomSheetFragment, MvpPresenter mvpPresenter) {
            languageSelectorBottomSheetFragment.presenter = (LanguageSelectorPresenter) mvpPresenter;
        }

        @Override // moxy.presenter.PresenterField
        public MvpPresenter providePresenter(LanguageSelectorBottomSheetFragment languageSelectorBottomSheetFragment) {
            // Each call builds a new presenter with no arguments and reads nothing from the
            // fragment.
            return new LanguageSelectorPresenter();
        }
    }

    @Override // moxy.PresenterBinder
    public List<PresenterField<? super LanguageSelectorBottomSheetFragment>> getPresenterFields() {
        // The list is sized for exactly one entry, because the fragment has one injected presenter
        // field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
