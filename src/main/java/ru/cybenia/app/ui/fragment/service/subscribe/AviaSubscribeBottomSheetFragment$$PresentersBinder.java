/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a list holding
 * one PresenterFieldBinding. Its providePresenter builds the presenter, and its bind casts the
 * fragment and writes that presenter into the public presenter field.
 */
package ru.cybenia.app.ui.fragment.service.subscribe;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.avia.subscribe.AviaSubscribePresenter;

public class AviaSubscribeBottomSheetFragment$$PresentersBinder extends PresenterBinder<AviaSubscribeBottomSheetFragment> {
    @Override
    public List<PresenterField<? super AviaSubscribeBottomSheetFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super AviaSubscribeBottomSheetFragment>> bindings
                = new ArrayList<>(1);
        bindings.add(new PresenterFieldBinding());
        return bindings;
    }

    public final class PresenterFieldBinding extends PresenterField {
        public PresenterFieldBinding() {
            // Registers the binding under the field name "presenter", with a null tag and the
            // presenter's class.
            super("presenter", null, AviaSubscribePresenter.class);
        }

        @Override
        public final void bind(Object target, MvpPresenter presenter) {
            ((AviaSubscribeBottomSheetFragment) target).presenter = (AviaSubscribePresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object delegated) {
            AviaSubscribeBottomSheetFragment target = (AviaSubscribeBottomSheetFragment) delegated;
            // The cast target is never read, so each call returns a fresh presenter built with no
            // arguments, whatever the fragment holds.
            return new AviaSubscribePresenter();
        }
    }
}
