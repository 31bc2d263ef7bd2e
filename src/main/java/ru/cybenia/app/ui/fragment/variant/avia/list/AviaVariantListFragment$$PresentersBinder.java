/*
 * Tells the Moxy presenter machinery how to create the fragment's presenter and how to put it into
 * the fragment's presenter field. The inner field binder does both jobs, and getPresenterFields
 * hands the library a list holding one such binder.
 */
package ru.cybenia.app.ui.fragment.variant.avia.list;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter;

public class AviaVariantListFragment$$PresentersBinder extends PresenterBinder<AviaVariantListFragment> {

    public final class PresenterFieldBinder extends PresenterField {
        public PresenterFieldBinder() {
            // The first argument is the tag, which matches the name of the field that bind fills.
            super("presenter", null, AviaVariantListPresenter.class);
        }

        @Override
        public final void bind(Object target, MvpPresenter mvpPresenter) {
            ((AviaVariantListFragment) target).presenter = (AviaVariantListPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object target) {
            AviaVariantListFragment aviaVariantListFragment = (AviaVariantListFragment) target;
            // Each call builds a new presenter with no constructor arguments, so nothing from the
            // fragment reaches it here.
            return new AviaVariantListPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AviaVariantListFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinder());
        return arrayList;
    }
}
