/*
 * Validates train seat picks on the local seat map and refreshes the ticket cost line after every
 * selection change. A newly selected seat is kept only when three checks pass: the selection does
 * not exceed the passenger count, the seat's sex is among the presenter's allowed genders, and all
 * selected seat numbers run without gaps. Otherwise the seat is deselected again and a message is
 * shown through the presenter's service. Deselecting the last seat hides the seats block. The
 * fragment's seatSelectExtension holds the selection state and must be initialized before any
 * event arrives.
 */
package app.train;

import com.mikepenz.fastadapter.ISelectionListener;
import com.mikepenz.fastadapter.IItem;


import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.variant.train.TrainSeat;
import ru.cybenia.app.presentation.variant.train.seats.TrainSeatsLocalPresenter;
import ru.cybenia.app.ui.fragment.variant.train.seats.TrainSeatsLocalFragment;

import selection.SeatSelectExtension;

import train2.TrainSeatItem;

import app.task.PriceFormatter;
import app.task.ViewUtils;

public final class TrainSeatSelectListener implements ISelectionListener {
    /**
     * Fragment supplying the binding, the presenter and the seatSelectExtension that every branch
     * reads.
     */
    public final TrainSeatsLocalFragment fragment;

    public TrainSeatSelectListener(TrainSeatsLocalFragment trainSeatsLocalFragment) {
        this.fragment = trainSeatsLocalFragment;
    }

    @Override
    public final void onSelectionChanged(IItem item, boolean selected) {
        // The adapter callback is forwarded unchanged, so both entry points run the same checks.
        onItemSelected(item, selected);
    }

    // adapter.FilterItemListener
    public final void onItemSelected(IItem listItem, boolean selected) {
        // An item that is not a TrainSeatItem fails the cast, and a null item throws from the
        // parameter check.
        TrainSeatItem trainSeatItem = (TrainSeatItem) listItem;
        Intrinsics.checkNotNullParameter(trainSeatItem, "item");
        if (selected) {
            TrainSeatsLocalFragment trainSeatsLocalFragment = this.fragment;
            TrainSeatsLocalFragment.Companion companion = TrainSeatsLocalFragment.Companion;
            // The seats block is shown before validation, so it stays visible even when the pick
            // is rejected below.
            ViewUtils.show(trainSeatsLocalFragment.getBinding().seatsBlock);
            SeatSelectExtension<TrainSeatItem> extension = this.fragment.seatSelectExtension;
            // Each access to the extension throws UninitializedPropertyAccessException if it has
            // not been set yet.
            if (extension == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seatSelectExtension");
                throw null;
            }
            int selectedCount = extension.getSelections().size();
            // A null passenger list from the filter throws from checkNotNull.
            List<Passenger> passengers = this.fragment.getPresenter().getFilter().getPassengers();
            Intrinsics.checkNotNull(passengers);
            // The selection set is compared against the passenger count. For example, three
            // selected seats for two passengers gives 3 > 2, and the seat just picked is
            // deselected.
            if (selectedCount > passengers.size()) {
                SeatSelectExtension<TrainSeatItem> tooManyExtension = this.fragment.seatSelectExtension;
                if (tooManyExtension != null) {
                    tooManyExtension.deselect(trainSeatItem, -1, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("seatSelectExtension");
                    throw null;
                }
                this.fragment.getPresenter().getService().showMessage(R.string.message_train_seats_too_many);
            } else if (((List) this.fragment.getPresenter().allowedGenders.getValue()).contains(((TrainSeat) trainSeatItem.seat).getSex())) {
                SeatSelectExtension<TrainSeatItem> selectedExtension = this.fragment.seatSelectExtension;
                if (selectedExtension == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seatSelectExtension");
                    throw null;
                }
                Set<TrainSeatItem> selections = selectedExtension.getSelections();
                // Seat numbers are collected in the set's iteration order, which the gap check
                // below relies on.
                ArrayList seatNumbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(selections, 10));
                Iterator seatIterator = selections.iterator();
                while (seatIterator.hasNext()) {
                    seatNumbers.add(Integer.valueOf(((TrainSeat) ((TrainSeatItem) seatIterator.next()).seat).getNumber()));
                }
                // the selected seats must follow each other without gaps
                boolean consecutive = true;
                Number number = (Integer) CollectionsKt.firstOrNull(seatNumbers);
                if (number != null) {
                    number.intValue();
                    Iterator numberIterator = seatNumbers.iterator();
                    // With a single number the pair list stays empty, so one selected seat always
                    // passes.
                    Collection adjacentPairs = EmptyList.INSTANCE;
                    if (numberIterator.hasNext()) {
                        ArrayList pairs = new ArrayList();
                        Object previous = numberIterator.next();
                        while (numberIterator.hasNext()) {
                            Object current = numberIterator.next();
                            int currentNumber = ((Number) current).intValue();
                            int previousNumber = ((Number) previous).intValue();
                            pairs.add(new Pair(Integer.valueOf(previousNumber), Integer.valueOf(currentNumber)));
                            previous = current;
                        }
                        adjacentPairs = pairs;
                    }
                    if (!adjacentPairs.isEmpty()) {
                        for (Object element : adjacentPairs) {
                            Pair pair = (Pair) element;
                            // Each neighbour must be exactly one higher. 4,5,6 passes; 4,6 differs
                            // by 2 and fails; 5,4 differs by -1 and also fails. The order in which
                            // the set iterates therefore matters.
                            if (((Number) pair.getSecond()).intValue() - ((Number) pair.getFirst()).intValue() != 1) {
                                consecutive = false;
                                break;
                            }
                        }
                    }
                }
                // Only the seat that triggered this event is deselected, leaving the earlier picks
                // intact.
                if (!consecutive) {
                    SeatSelectExtension<TrainSeatItem> consecutiveExtension = this.fragment.seatSelectExtension;
                    if (consecutiveExtension != null) {
                        consecutiveExtension.deselect(trainSeatItem, -1, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("seatSelectExtension");
                        throw null;
                    }
                    this.fragment.getPresenter().getService().showMessage(R.string.message_train_seat_consecutive_required);
                }
            } else {
                SeatSelectExtension<TrainSeatItem> genderExtension = this.fragment.seatSelectExtension;
                if (genderExtension != null) {
                    genderExtension.deselect(trainSeatItem, -1, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("seatSelectExtension");
                    throw null;
                }
                this.fragment.getPresenter().getService().showMessage(R.string.message_train_seat_gender_mismatch);
            }
        } else {
            SeatSelectExtension<TrainSeatItem> deselectedExtension = this.fragment.seatSelectExtension;
            if (deselectedExtension == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seatSelectExtension");
                throw null;
            } else if (deselectedExtension.getSelections().isEmpty()) {
                ViewUtils.hide(this.fragment.getBinding().seatsBlock);
            }
        }
        // The total is recomputed from the current selections after every branch, rejections
        // included, so the cost line reflects only the seats that remain selected.
        TrainSeatsLocalPresenter presenter = this.fragment.getPresenter();
        // Currency symbol read through the presenter's callbacks delegate.
        String currencySymbol = presenter.callbacks.getValue(presenter, TrainSeatsLocalPresenter.$$delegatedProperties[1]);
        SeatSelectExtension<TrainSeatItem> totalExtension = this.fragment.seatSelectExtension;
        if (totalExtension != null) {
            Set<TrainSeatItem> selections = totalExtension.getSelections();
            ArrayList tariffs = new ArrayList(CollectionsKt.collectionSizeOrDefault(selections, 10));
            Iterator seatIterator = selections.iterator();
            while (seatIterator.hasNext()) {
                tariffs.add(((TrainSeat) ((TrainSeatItem) seatIterator.next()).seat).getTariff());
            }
            // Tariffs are summed starting from BigDecimal.ZERO, so an empty selection gives a
            // total of zero.
            BigDecimal total = BigDecimal.ZERO;
            Iterator tariffIterator = tariffs.iterator();
            while (tariffIterator.hasNext()) {
                total = total.add((BigDecimal) tariffIterator.next());
            }
            Intrinsics.checkNotNullExpressionValue(total, "fold(...)");
            String format = PriceFormatter.format(total, false);
            String price;
            // A dollar sign goes before the amount with no space. Any other symbol is placed after
            // the amount using the spaced price template.
            if (Intrinsics.areEqual(currencySymbol, "$")) {
                price = ViewUtils.getString(R.string.price_formatted_no_white_space, currencySymbol, format);
            } else {
                price = ViewUtils.getString(R.string.price_formatted, format, currencySymbol);
            }
            int pluralsId = R.plurals.seats;
            SeatSelectExtension<TrainSeatItem> countExtension = this.fragment.seatSelectExtension;
            if (countExtension != null) {
                int seatCount = countExtension.getSelections().size();
                SeatSelectExtension<TrainSeatItem> labelExtension = this.fragment.seatSelectExtension;
                if (labelExtension != null) {
                    // The plural seat label uses the selection count both to pick the plural form
                    // and as its argument. It is lowercased with Locale.ROOT, so the result does
                    // not depend on the device locale.
                    String lowerCase = ViewUtils.getQuantityString(pluralsId, seatCount, Integer.valueOf(labelExtension.getSelections().size())).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    // Writes the price and seat label into the ticket cost view. This is where the
                    // method returns on its normal path.
                    this.fragment.getBinding().ticketCost.setText(ViewUtils.getString(R.string.ticket_cost_train, price, lowerCase));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("seatSelectExtension");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("seatSelectExtension");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("seatSelectExtension");
        throw null;
    }
}
