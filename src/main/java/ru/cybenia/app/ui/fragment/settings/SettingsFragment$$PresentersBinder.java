/*
 * Lets Moxy create and attach the fragment's SettingsPresenter: getPresenterFields reports one
 * field, whose providePresenter builds the presenter and whose bind stores it in
 * SettingsFragment.presenter.
 */
package ru.cybenia.app.ui.fragment.settings;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.settings.SettingsPresenter;

public class SettingsFragment$$PresentersBinder extends PresenterBinder<SettingsFragment> {

    public final class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            // Describes the one injected field: the name "presenter", no tag, and the presenter
            // class.
            super("presenter", (String) null, SettingsPresenter.class);
        }

        @Override
        public final void bind(Object target, MvpPresenter presenter) {
            ((SettingsFragment) target).presenter = (SettingsPresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object target) {
            SettingsFragment settingsFragment = (SettingsFragment) target;
            // Each call builds a fresh presenter with no arguments; the cast fragment is not used.
            return new SettingsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super SettingsFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
