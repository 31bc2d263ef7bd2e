package app.trip.items;

import app.protobuf.l0_2;

/**
 * Arity 0. Reads the owner's item adapter each time it is invoked.
 */
public final class ExpensesListProvider extends cd.m_2 implements bd.a_2 {
    public final TripExpenseTypeItem owner;

    @Override
    public final Object invoke() {
        return l0_2.s(this.owner.getItemAdapter2());
    }

    public ExpensesListProvider(TripExpenseTypeItem tripExpenseTypeItem) {
        super(0);
        this.owner = tripExpenseTypeItem;
    }
}
