/*
 * Supplies the presenter binding for the transfer fragment. getPresenterFields returns a
 * one-element list whose field descriptor creates an AdditionalServiceTransferPresenter and writes
 * the presenter it receives into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.additional.transfer;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.create.additional.transfer.AdditionalServiceTransferPresenter;

public class AdditionalServiceTransferFragment$$PresentersBinder extends PresenterBinder<AdditionalServiceTransferFragment> {

    public final class TransferPresenterFieldBinder extends PresenterField<AdditionalServiceTransferFragment> {
        public TransferPresenterFieldBinder() {
            super("presenter", null, AdditionalServiceTransferPresenter.class);
        }

        @Override
        public final void bind(AdditionalServiceTransferFragment additionalServiceTransferFragment, MvpPresenter mvpPresenter) {
            // Writes directly into the fragment's field; a presenter of another type fails this
            // cast.
            additionalServiceTransferFragment.presenter = (AdditionalServiceTransferPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter<?> providePresenter(AdditionalServiceTransferFragment additionalServiceTransferFragment) {
            // Built with no arguments: trip id, passengers and filter are set later by the
            // fragment's onCreate.
            return new AdditionalServiceTransferPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AdditionalServiceTransferFragment>> getPresenterFields() {
        // Sized 1 because exactly one presenter field is declared.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new TransferPresenterFieldBinder());
        return arrayList;
    }
}
