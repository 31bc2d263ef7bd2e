/*
 * Supplies the presenter binding for the AlraBex fragment. getPresenterFields returns one field
 * descriptor, which creates a new AdditionalServiceAlraBexPresenter and writes whatever presenter
 * it is given into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.variant.additional.alrabex;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.create.additional.alrabex.AdditionalServiceAlraBexPresenter;

public class AdditionalServiceAlraBexFragment$$PresentersBinder extends PresenterBinder<AdditionalServiceAlraBexFragment> {

    public final class AlraBexPresenterFieldBinder extends PresenterField<AdditionalServiceAlraBexFragment> {
        public AlraBexPresenterFieldBinder() {
            super("presenter", null, AdditionalServiceAlraBexPresenter.class);
        }

        @Override
        public final void bind(AdditionalServiceAlraBexFragment additionalServiceAlraBexFragment, MvpPresenter mvpPresenter) {
            // Writing the field directly is why the fragment's presenter field is public; a
            // presenter of another type fails this cast.
            additionalServiceAlraBexFragment.presenter = (AdditionalServiceAlraBexPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter<?> providePresenter(AdditionalServiceAlraBexFragment additionalServiceAlraBexFragment) {
            // Built with no arguments; the fragment fills in trip id, dates and filter later, in
            // its onCreate.
            return new AdditionalServiceAlraBexPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AdditionalServiceAlraBexFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new AlraBexPresenterFieldBinder());
        return arrayList;
    }
}
