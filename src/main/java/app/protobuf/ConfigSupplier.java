/*
 * Gives one shared configuration value: get delegates to a source that the constructor builds by
 * wrapping a ConfigFactory in MemoizedSource and passing it through
 * ActivityUtils.ensureSerializable.
 */
package app.protobuf;

import androidx.activity.ActivityUtils;

public final class ConfigSupplier implements ValueSource {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final ValueSource<ConfigValue> supplier;

    public ConfigSupplier() {
        MemoizedSource memoizedSupplier = new MemoizedSource<>(new ConfigFactory());
        this.supplier = ActivityUtils.ensureSerializable(memoizedSupplier);
    }

    @Override // app.protobuf.ValueSource
    public final Object get() {
        return this.supplier.get();
    }
}
