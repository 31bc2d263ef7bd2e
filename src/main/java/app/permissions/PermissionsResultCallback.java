package app.permissions;

import com.fondesa.kpermissions.request.PermissionRequest;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Forwards a permission result list, converted by q7.d_2.a, to the wrapped callback.
 */
public final class PermissionsResultCallback implements PermissionRequest.Listener {
    public final Function1 callback;

    public PermissionsResultCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(List list) {
        Function1 function1 = this.callback;
        // The callback is checked on each result, so a null one fails only then.
        Intrinsics.checkNotNullParameter(function1, "$callback");
        function1.invoke(q7.d_2.a(list));
    }
}
