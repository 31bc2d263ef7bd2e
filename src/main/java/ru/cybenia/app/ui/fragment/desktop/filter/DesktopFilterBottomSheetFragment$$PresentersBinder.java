/*
 * Gives Moxy the single presenter slot of DesktopFilterBottomSheetFragment. getPresenterFields
 * returns a one-item list. The nested field creates a new DesktopFilterPresenter in
 * providePresenter, and bind stores it in the fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.desktop.filter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.desktop.filter.DesktopFilterPresenter;

public class DesktopFilterBottomSheetFragment$$PresentersBinder extends PresenterBinder<DesktopFilterBottomSheetFragment> {
    @Override
    public List<PresenterField<? super DesktopFilterBottomSheetFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new FilterPresenterField());
        return arrayList;
    }

    /**
     * Describes the "presenter" field. bind casts the MvpPresenter it receives, so the class
     * passed to super has to agree with the field's declared type.
     */
    public final class FilterPresenterField extends PresenterField<DesktopFilterBottomSheetFragment> {
        public FilterPresenterField() {
            super("presenter", null, DesktopFilterPresenter.class);
        }

        @Override
        public final void bind(DesktopFilterBottomSheetFragment desktopFilterBottomSheetFragment, MvpPresenter mvpPresenter) {
            desktopFilterBottomSheetFragment.presenter = (DesktopFilterPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(DesktopFilterBottomSheetFragment desktopFilterBottomSheetFragment) {
            return new DesktopFilterPresenter();
        }
    }
}
