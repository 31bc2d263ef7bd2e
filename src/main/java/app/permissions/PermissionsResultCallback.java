/*
 * Adapts a Kotlin one-argument callback to the kpermissions result listener, passing it
 * allGranted's Boolean for each result list.
 */
package app.permissions;

import com.fondesa.kpermissions.request.PermissionRequest;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Forwards whether every permission of the result list was granted to the wrapped callback.
 */
public final class PermissionsResultCallback implements PermissionRequest.Listener {
    public final Function1 callback;

    public PermissionsResultCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onPermissionsResult(List list) {
        Function1 function1 = this.callback;
        // A null callback passes construction and fails only here, when the first result arrives.
        Intrinsics.checkNotNullParameter(function1, "$callback");
        function1.invoke(com.fondesa.kpermissions.PermissionStatusKt.allGranted(list));
    }
}
