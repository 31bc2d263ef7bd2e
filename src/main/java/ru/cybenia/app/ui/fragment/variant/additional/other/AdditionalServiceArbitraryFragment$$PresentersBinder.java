/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a single
 * PresenterField. Its providePresenter creates an AdditionalServiceArbitraryPresenter, and its
 * bind writes that instance into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.additional.other;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.create.additional.other.AdditionalServiceArbitraryPresenter;

public class AdditionalServiceArbitraryFragment$$PresentersBinder extends PresenterBinder<AdditionalServiceArbitraryFragment> {
    @Override
    public List<PresenterField<? super AdditionalServiceArbitraryFragment>> getPresenterFields() {
        // Capacity 1 matches the one injected field; each call builds a new list and a new binding
        // object.
        List<PresenterField<? super AdditionalServiceArbitraryFragment>> list = new ArrayList<>(1);
        list.add(new PresenterFieldBinding());

        return list;
    }


    public final class PresenterFieldBinding extends PresenterField<AdditionalServiceArbitraryFragment> {
        public PresenterFieldBinding() {
            // The tag "presenter" identifies this field to Moxy, and the class argument names the
            // presenter type the field holds.
            super("presenter", null, AdditionalServiceArbitraryPresenter.class);
        }


        @Override
        public final void bind(AdditionalServiceArbitraryFragment target, MvpPresenter presenter) {
            // The cast relies on the class given to the constructor, and the direct assignment
            // needs the fragment's field to stay non-private.
            target.presenter = (AdditionalServiceArbitraryPresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(AdditionalServiceArbitraryFragment delegated) {
            // A presenter is built with no arguments, so anything it needs from the fragment must
            // be set on it afterwards, as onCreate does with the filter.
            return new AdditionalServiceArbitraryPresenter();
        }
    }
}
