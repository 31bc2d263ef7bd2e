package ru.cybenia.app.ui.fragment.service.exchange;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.avia.exchange.GarvaLinExchangePresenter;

public class AviaTicketExchangeBottomSheetFragment$$PresentersBinder extends PresenterBinder<AviaTicketExchangeBottomSheetFragment> {

    /**
     * Bind presenters
     */
    @Override
    public List<PresenterField<? super AviaTicketExchangeBottomSheetFragment>> getPresenterFields() {
        // One entry, matching the one presenter field the fragment declares.
        return new ArrayList<PresenterField<? super AviaTicketExchangeBottomSheetFragment>>(1) {{add(new PresenterFieldBinding());}};
    }

    /**
     * Class for binding presenter with presentation object (PO)
     */
    public final class PresenterFieldBinding extends PresenterField<AviaTicketExchangeBottomSheetFragment> {
        public PresenterFieldBinding() {
            // The first argument is the field name, "presenter", which must match the field that
            // bind writes.
            super("presenter", null, GarvaLinExchangePresenter.class);
        }

        /**
         * Binds the presenter to the fragment
         * @param target Fragment
         * @param presenter Presenter
         */
        @Override
        public final void bind(AviaTicketExchangeBottomSheetFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below creates only
            // GarvaLinExchangePresenter.
            target.presenter = (GarvaLinExchangePresenter) presenter;
        }

        /**
         * Creates the presenter
         * @param delegated Fragment
         * @return new presenter
         */
        @Override
        public final MvpPresenter providePresenter(AviaTicketExchangeBottomSheetFragment delegated) {
            // Takes no arguments; tickets, dialogId, tripId and sendEvent are filled in later by
            // the fragment's onCreate.
            return new GarvaLinExchangePresenter();
        }
    }
}
