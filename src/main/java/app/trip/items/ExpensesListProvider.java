/*
 * Zero-argument function returning a one-element list that holds its TripExpenseTypeItem owner's
 * item adapter, read from the owner at each call rather than captured once.
 */
package app.trip.items;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ExpensesListProvider extends Lambda implements Function0 {
    public final TripExpenseTypeItem owner;

    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(this.owner.getItemAdapter());
    }

    public ExpensesListProvider(TripExpenseTypeItem tripExpenseTypeItem) {
        super(0);
        this.owner = tripExpenseTypeItem;
    }
}
