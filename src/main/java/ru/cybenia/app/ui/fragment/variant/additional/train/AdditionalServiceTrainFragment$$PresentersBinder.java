/*
 * Supplies Moxy with the one presenter field of AdditionalServiceTrainFragment. providePresenter
 * creates a new AdditionalServiceTrainPresenter with no arguments, and bind casts it into the
 * fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.additional.train;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.create.additional.train.AdditionalServiceTrainPresenter;

public class AdditionalServiceTrainFragment$$PresentersBinder extends PresenterBinder<AdditionalServiceTrainFragment> {
    @Override
    public List<PresenterField<? super AdditionalServiceTrainFragment>> getPresenterFields() {
        // One slot serves the one field, and a fresh list is built on each call.
        List<PresenterField<? super AdditionalServiceTrainFragment>> list = new ArrayList<>(1);
        list.add(new PresenterFieldBinding());

        return list;
    }


    public final class PresenterFieldBinding extends PresenterField<AdditionalServiceTrainFragment> {
        public PresenterFieldBinding() {
            // The tag "presenter" identifies the field, and the class argument names the presenter
            // type Moxy stores under it.
            super("presenter", null, AdditionalServiceTrainPresenter.class);
        }


        @Override
        public final void bind(AdditionalServiceTrainFragment target, MvpPresenter presenter) {
            // The cast relies on the class passed to the constructor, and the assignment needs the
            // field to stay non-private.
            target.presenter = (AdditionalServiceTrainPresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(AdditionalServiceTrainFragment delegated) {
            return new AdditionalServiceTrainPresenter();
        }
    }
}
