/*
 * Gives Moxy the single presenter slot of DesktopFragment. getPresenterFields returns a one-item
 * list. When Moxy binds, the nested field builds a new DesktopPresenter through providePresenter,
 * and bind writes it into the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.desktop;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.desktop.DesktopPresenter;

public class DesktopFragment$$PresentersBinder extends PresenterBinder<DesktopFragment> {
    @Override
    public List<PresenterField<? super DesktopFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new DesktopPresenterField());
        return arrayList;
    }

    /**
     * Describes the fragment's "presenter" field. bind casts the generic MvpPresenter that Moxy
     * passes back, so the class given to super must match the type of that field.
     */
    public final class DesktopPresenterField extends PresenterField<DesktopFragment> {
        public DesktopPresenterField() {
            super("presenter", null, DesktopPresenter.class);
        }

        @Override
        public final void bind(DesktopFragment desktopFragment, MvpPresenter mvpPresenter) {
            desktopFragment.presenter = (DesktopPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(DesktopFragment desktopFragment) {
            return new DesktopPresenter();
        }
    }
}
