package ru.cybenia.app.ui.fragment.variant.additional.avia;

import android.view.View;

import java.time.LocalDate;

import db.ClickListener;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.presentation.service.create.additional.avia.AdditionalServiceAviaPresenter;

/**
 * The click listeners of the avia screens (one R8-merged lambda group): kind selects what a click
 * on the view does for target, with payload.
 */
public final class AviaClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public AviaClickListener(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                // The avia return date: no earlier than the outbound one.
                AdditionalServiceAviaFragment fragment = (AdditionalServiceAviaFragment) target;
                AdditionalServiceAviaPresenter presenter = fragment.requirePresenter();
                AviaTicketFilter filter = (AviaTicketFilter) payload;
                LocalDate outbound = filter.dateAt(0);
                LocalDate returnDate = filter.dateAt(1);
                ClickListener.showCalendar(fragment, returnDate != null ? returnDate : outbound,
                        outbound != null ? outbound : presenter.getStartDate(), presenter.getEndDate(), ServiceType.AVIA, true, 1);
                break;
            }
            default:
                throw new IllegalStateException("No click action " + kind + " for " + target);
        }
    }
}
