/*
 * Tells Moxy about the bottom sheet's one presenter field. For that field it supplies the field
 * name, the presenter class and a factory that makes a fresh CurrencySelectorPresenter, and it
 * writes the presenter Moxy hands back into the fragment's public field.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.selector.CurrencySelectorPresenter;

public class CurrencySelectorBottomSheet$$PresentersBinder extends PresenterBinder<CurrencySelectorBottomSheet> {

    public final class PresenterFieldBinding extends PresenterField<CurrencySelectorBottomSheet> {
        public PresenterFieldBinding() {
            // The arguments are the field name, a null presenter ID and the presenter class.
            super("presenter", null, CurrencySelectorPresenter.class);
        }

        @Override
        public final void bind(CurrencySelectorBottomSheet currencySelectorBottomSheet, MvpPresenter presenter) {
            // The fragment's presenter field must stay non-private, because it is assigned here
            // from outside the class.
            currencySelectorBottomSheet.presenter = (CurrencySelectorPresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(CurrencySelectorBottomSheet currencySelectorBottomSheet) {
            // Each call builds a new presenter with no arguments.
            return new CurrencySelectorPresenter();
        }
    }

    @Override
    public List<PresenterField<? super CurrencySelectorBottomSheet>> getPresenterFields() {
        // The list holds only the one presenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
