/*
 * Shared supplier whose get forwards to a delegate made by passing an InstanceSupplier of a new
 * EngagementFlags to v_2.A.
 */
package app.protobuf;

import androidx.activity.v_2;

public final class ProviderSupplier implements Supplier
{
    public static final ProviderSupplier INSTANCE;

    static {
        INSTANCE = new ProviderSupplier();
    }

    public final Supplier<EnabledFlag> delegate;

    public ProviderSupplier() {
        this.delegate = v_2.A(new InstanceSupplier<EnabledFlag>(new EngagementFlags()));
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
