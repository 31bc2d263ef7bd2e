/*
 * Hands Moxy one presenter field for GenderSelectorBottomSheet. getPresenterFields returns a
 * single PresenterBinding whose providePresenter builds a fresh GenderSelectorPresenter and whose
 * bind stores it in the sheet's public presenter field.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.selector.GenderSelectorPresenter;

public class GenderSelectorBottomSheet$$PresentersBinder extends PresenterBinder<GenderSelectorBottomSheet> {

    public final class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            // The tag is "presenter" and the presenter id is null.
            super("presenter", (String) null, GenderSelectorPresenter.class);
        }

        /**
         * Casts the target back to the sheet and stores the presenter Moxy hands in, which
         * getPresenter later reads.
         */
        @Override
        public final void bind(Object obj, MvpPresenter mvpPresenter) {
            ((GenderSelectorBottomSheet) obj).presenter = (GenderSelectorPresenter) mvpPresenter;
        }

        /**
         * Builds the presenter with no constructor arguments and nothing taken from the target.
         */
        @Override
        public final MvpPresenter providePresenter(Object obj) {
            GenderSelectorBottomSheet target = (GenderSelectorBottomSheet) obj;
            return new GenderSelectorPresenter();
        }
    }

    @Override
    public List<PresenterField<? super GenderSelectorBottomSheet>> getPresenterFields() {
        // The capacity of 1 matches the single binding added.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
