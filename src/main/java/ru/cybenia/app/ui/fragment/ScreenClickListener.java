/*
 * Runs one of four click actions chosen by kind, casting target to the class that action needs.
 * Kinds 1, 8, 15 and 16 are handled, and any other kind throws. The pairing of kind and target
 * comes from whoever builds the listener, so a wrong pairing fails with a ClassCastException at
 * click time.
 */
package ru.cybenia.app.ui.fragment;

import android.view.View;

import app.dialogs.PriceChangedBottomSheet;
import app.events.EventBus;
import app.module.SearchParam;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileTelmeRoEditFragment;
import ru.cybenia.app.ui.fragment.selector.AirlineSelectorFragmentBottomSheetFragment;
import ru.cybenia.app.ui.fragment.service.cancel.TrainServiceReturnBottomSheetFragment;
import ru.cybenia.app.ui.fragment.service.exchange.AviaTicketExchangeBottomSheetFragment;

/**
 * The button click listeners of several screens (one R8-merged lambda group): kind selects what a
 * click on the view does for target.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // Issue at the new price: the service screen buys the service whose id this is.
                PriceChangedBottomSheet sheet = (PriceChangedBottomSheet) target;
                ((EventBus) sheet.lazyCurrencyFormatter.getValue()).publish(new SearchParam.TicketIdParam(sheet.serviceId));
                // Publishes first and then closes the sheet, so the event goes out before the
                // sheet is gone.
                sheet.dismiss();
                break;
            }
            case 8: {
                ProfileTelmeRoEditFragment fragment = (ProfileTelmeRoEditFragment) target;
                // Shows the airline selector as a child of the profile edit fragment, tagged with
                // the selector's simple class name.
                new AirlineSelectorFragmentBottomSheetFragment().show(fragment.getChildFragmentManager(), AirlineSelectorFragmentBottomSheetFragment.class.getSimpleName());
                break;
            }
            case 15:
                ((TrainServiceReturnBottomSheetFragment) target).cancelSelectedTickets();
                break;
            case 16: {
                AviaTicketExchangeBottomSheetFragment fragment = (AviaTicketExchangeBottomSheetFragment) target;
                // A null text is passed on as null, not as an empty string.
                CharSequence comment = fragment.getBinding().dialogMessageInputView.getText();
                fragment.getPresenter().exchange(comment == null ? null : comment.toString());
                break;
            }
            default:
                // An unknown kind throws when the view is clicked, and the message names the kind
                // and the target.
                throw new IllegalStateException("No click action " + kind + " for " + target);
        }
    }
}
