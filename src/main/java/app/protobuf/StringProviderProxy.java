/*
 * Binder client for IStringProvider. It passes the IBinder, the interface descriptor and the value
 * 1 to BinderProxyBase, and adds no methods.
 */
package app.protobuf;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class StringProviderProxy extends BinderProxyBase implements IStringProvider {
    public StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider", 1);
    }
}
