package ru.cybenia.app.ui.fragment.service.create.avia;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.create.avia.AviaClassSelectorPresenter;

public class AviaClassSelectorBottomSheetFragment$$PresentersBinder extends PresenterBinder<AviaClassSelectorBottomSheetFragment> {

    /**
     * Bind presenters
     */
    @Override
    public List<PresenterField<? super AviaClassSelectorBottomSheetFragment>> getPresenterFields() {
        // One entry, matching the one presenter field the fragment declares.
        return new ArrayList<PresenterField<? super AviaClassSelectorBottomSheetFragment>>(1) {{add(new PresenterFieldBinding());}};
    }

    /**
     * Class for binding presenter with presentation object (PO)
     */
    public final class PresenterFieldBinding extends PresenterField<AviaClassSelectorBottomSheetFragment> {
        public PresenterFieldBinding() {
            // The first argument is the field name, "presenter", which must match the field that
            // bind writes.
            super("presenter", null, AviaClassSelectorPresenter.class);
        }

        /**
         * Binds the presenter to the fragment
         * @param target Fragment
         * @param presenter Presenter
         */
        @Override
        public final void bind(AviaClassSelectorBottomSheetFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below creates only
            // AviaClassSelectorPresenter.
            target.presenter = (AviaClassSelectorPresenter) presenter;
        }

        /**
         * Creates the presenter
         * @param delegated Fragment
         * @return new presenter
         */
        @Override
        public final MvpPresenter providePresenter(AviaClassSelectorBottomSheetFragment delegated) {
            // Takes no arguments, so the presenter starts empty; the fragment's onCreate supplies
            // the service class.
            return new AviaClassSelectorPresenter();
        }
    }
}
