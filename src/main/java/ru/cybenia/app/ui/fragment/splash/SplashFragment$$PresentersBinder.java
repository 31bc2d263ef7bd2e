/*
 * Supplies Moxy with the one presenter field of SplashFragment: getPresenterFields returns a list
 * holding a single SplashPresenterField, whose providePresenter builds a new SplashPresenter and
 * whose bind casts the presenter it receives and stores it in the fragment's presenter field.
 */
package ru.cybenia.app.ui.fragment.splash;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.splash.SplashPresenter;

public class SplashFragment$$PresentersBinder extends PresenterBinder<SplashFragment> {

    public class SplashPresenterField extends PresenterField<SplashFragment> {

        public SplashPresenterField() {
            // The first argument is the same name as the fragment field that bind assigns.
            super("presenter",
                    null,
                    SplashPresenter.class);
        }

        @Override
        public void bind(SplashFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other class.
            target.presenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(SplashFragment target) {
            return new SplashPresenter();
        }
    }

    @Override
    public List<PresenterField<? super SplashFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super SplashFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SplashPresenterField());
        return presenters;
    }
}
