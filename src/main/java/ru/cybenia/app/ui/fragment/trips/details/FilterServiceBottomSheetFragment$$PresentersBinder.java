/*
 * Lets the MVP library fill the fragment's presenter field. It lists one field descriptor. When
 * asked, that descriptor creates a new FilterServicePresenter, and it then stores the presenter it
 * is given in the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.details;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.filter.FilterServicePresenter;

public class FilterServiceBottomSheetFragment$$PresentersBinder extends PresenterBinder<FilterServiceBottomSheetFragment> {

    public final class FilterServicePresenterField extends PresenterField<FilterServiceBottomSheetFragment> {

        public FilterServicePresenterField() {
            // The string names the fragment field being filled, and the class says which presenter
            // type it holds.
            super("presenter", null, FilterServicePresenter.class);
        }

        @Override
        public void bind(final FilterServiceBottomSheetFragment filterServiceBottomSheetFragment, final MvpPresenter mvpPresenter) {
            // The cast holds only because providePresenter below returns this same presenter type.
            filterServiceBottomSheetFragment.presenter = (FilterServicePresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final FilterServiceBottomSheetFragment filterServiceBottomSheetFragment) {
            // Each call builds a fresh presenter with no arguments; the fragment supplies its
            // filter data later, in onCreate.
            return new FilterServicePresenter();
        }
    }

    @Override
    public List<PresenterField<? super FilterServiceBottomSheetFragment>> getPresenterFields() {
        // The list has exactly one entry, because the fragment has one injected presenter.
        final ArrayList presenterBinders = new ArrayList(1);
        presenterBinders.add(new FilterServicePresenterField());
        return presenterBinders;
    }
}
