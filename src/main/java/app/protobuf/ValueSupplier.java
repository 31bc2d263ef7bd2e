/*
 * Shared source of a FlagSet. The constructor wraps a FlagSetFactory in MemoizedSource and passes
 * it through ActivityUtils.ensureSerializable, and get returns what that source yields.
 */
package app.protobuf;

import androidx.activity.ActivityUtils;

public final class ValueSupplier implements ValueSource<FlagSet> {
    public static final ValueSupplier INSTANCE = new ValueSupplier();
    public final ValueSource<FlagSet> supplier;

    public ValueSupplier() {
        MemoizedSource memoizedSupplier = new MemoizedSource<>(new FlagSetFactory());
        this.supplier = ActivityUtils.ensureSerializable(memoizedSupplier);
    }

    @Override // app.protobuf.ValueSource
    public final FlagSet get() {
        return this.supplier.get();
    }
}
