/*
 * Tells Moxy how to fill TransferVariantListFragment's presenter field. getPresenterFields returns
 * a single binding for the field tagged "presenter". Its providePresenter makes a new
 * TransferVariantListPresenter, and its bind stores the presenter Moxy hands back in the
 * fragment's public field.
 */
package ru.cybenia.app.ui.fragment.variant.transfer.list;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.variant.transfer.TransferVariantListPresenter;

public class TransferVariantListFragment$$PresentersBinder extends PresenterBinder<TransferVariantListFragment> {

    public final class PresenterFieldBinding extends PresenterField<TransferVariantListFragment> {
        public PresenterFieldBinding() {
            super("presenter", null, TransferVariantListPresenter.class);
        }

        @Override
        public final void bind(TransferVariantListFragment fragment, MvpPresenter mvpPresenter) {
            // The cast expects the TransferVariantListPresenter class that providePresenter
            // creates.
            fragment.presenter = (TransferVariantListPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(TransferVariantListFragment fragment) {
            // A new presenter is made on each call, with no state taken from the fragment.
            return new TransferVariantListPresenter();
        }
    }

    @Override
    public List<PresenterField<? super TransferVariantListFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
