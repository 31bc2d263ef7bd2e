/*
 * Shared supplier of ConfigState: get forwards to a delegate made by passing an InstanceSupplier
 * of a new DefaultConfigState to v_2.A.
 */
package app.protobuf;

import androidx.activity.v_2;

public final class ServiceSupplier implements Supplier<ConfigState>
{
    public static final ServiceSupplier INSTANCE;

    static {
        INSTANCE = new ServiceSupplier();
    }

    public final Supplier<ConfigState> delegate;

    public ServiceSupplier() {
        this.delegate = v_2.A(new InstanceSupplier<ConfigState>(new DefaultConfigState()));
    }

    @Override
    public final ConfigState get() {
        return this.delegate.get();
    }
}
