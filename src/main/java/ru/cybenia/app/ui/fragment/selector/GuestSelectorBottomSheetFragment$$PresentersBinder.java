/*
 * Hands Moxy one presenter field for GuestSelectorBottomSheetFragment. getPresenterFields returns
 * a single PresenterBinding whose providePresenter creates a fresh GuestSelectorPresenter and
 * whose bind writes it into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.selector.GuestSelectorPresenter;

public class GuestSelectorBottomSheetFragment$$PresentersBinder extends PresenterBinder<GuestSelectorBottomSheetFragment> {

    public final class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            // The tag is "presenter" and the presenter id is null.
            super("presenter", (String) null, GuestSelectorPresenter.class);
        }

        /**
         * Casts the target to the fragment and stores the presenter Moxy hands in, which
         * getPresenter later reads.
         */
        @Override
        public final void bind(Object obj, MvpPresenter mvpPresenter) {
            ((GuestSelectorBottomSheetFragment) obj).presenter = (GuestSelectorPresenter) mvpPresenter;
        }

        /**
         * Creates the presenter with no constructor arguments and nothing taken from the target.
         */
        @Override
        public final MvpPresenter providePresenter(Object obj) {
            GuestSelectorBottomSheetFragment target = (GuestSelectorBottomSheetFragment) obj;
            return new GuestSelectorPresenter();
        }
    }

    @Override
    public List<PresenterField<? super GuestSelectorBottomSheetFragment>> getPresenterFields() {
        // The capacity of 1 matches the single binding added.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
