/*
 * Builds kpermissions runtime permission requests for a FragmentActivity. The constructor stores a
 * one-argument function in permissionRequest; calling it with an activity reads the subclass's
 * permissions array, reuses or installs the library's handler fragment under the
 * "KPermissionsFragment" tag, and returns a RuntimePermissionRequest bound to that activity,
 * permissions and handler.
 */
package app.permissions;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import com.fondesa.kpermissions.request.runtime.RuntimePermissionHandler;
import com.fondesa.kpermissions.request.runtime.RuntimePermissionRequest;

public abstract class PermissionRequester {
    /**
     * Takes a FragmentActivity or null and returns a RuntimePermissionRequest, or null for a null
     * activity; the request is returned without being sent.
     */
    public final Function1 permissionRequest;

    public PermissionRequester(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Builds a permission request for the given activity, or null when no activity is given
        final class RequestFactory extends Lambda implements Function1 {
            RequestFactory() {
                super(1);
            }

            @Override
            public Object invoke(Object argument) {
                FragmentActivity activity = (FragmentActivity) argument;
                // Casts this to ReadStoragePermissionRequester, so the factory works only for that
                // subclass; the array is read at call time, not in this constructor, where the
                // subclass field is still unset.
                String[] permissions = ((ReadStoragePermissionRequester) PermissionRequester.this).permissions;
                boolean hasPermissions = !(permissions.length == 0);
                // An empty array throws IllegalArgumentException before the activity is checked,
                // even for a null activity.
                if (!hasPermissions) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                RuntimePermissionRequest request = null;
                if (activity != null) {
                    // Splits the list into first and rest and joins them back; for the single
                    // READ_EXTERNAL_STORAGE entry, rest is empty and allPermissions has length 1
                    // holding it.
                    String firstPermission = (String) ArraysKt.first(permissions);
                    Object[] remaining = ArraysKt.drop(permissions, 1).toArray(new String[0]);
                    String[] otherPermissions = Arrays.copyOf((String[]) remaining, remaining.length);
                    Intrinsics.checkNotNullParameter(firstPermission, "firstPermission");
                    Intrinsics.checkNotNullParameter(otherPermissions, "otherPermissions");
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    String[] otherPermissionsCopy = (String[]) Arrays.copyOf(otherPermissions, otherPermissions.length);
                    Intrinsics.checkNotNullParameter(otherPermissionsCopy, "otherPermissions");
                    int length = otherPermissionsCopy.length;
                    String[] allPermissions = new String[length + 1];
                    // Index 0 takes firstPermission and index i takes otherPermissionsCopy[i - 1],
                    // keeping the original order.
                    for (int i = 0; i < length + 1; i++) {
                        allPermissions[i] = i == 0 ? firstPermission : otherPermissionsCopy[i - 1];
                    }
                    Fragment fragment = fragmentManager.findFragmentByTag("KPermissionsFragment");
                    // A fragment under the tag that is not a RuntimePermissionHandler is treated
                    // as absent, and a new handler is added under the same tag.
                    if (!(fragment instanceof RuntimePermissionHandler)) {
                        fragment = null;
                    }
                    RuntimePermissionHandler handler = (RuntimePermissionHandler) fragment;
                    if (handler == null) {
                        com.fondesa.kpermissions.request.runtime.ResultLauncherRuntimePermissionHandler newHandler = new com.fondesa.kpermissions.request.runtime.ResultLauncherRuntimePermissionHandler();
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(newHandler, "KPermissionsFragment");
                        // commitAllowingStateLoss lets the add proceed after the activity saved
                        // its state instead of throwing; the commit is asynchronous, so the new
                        // handler is used directly rather than looked up again.
                        transaction.commitAllowingStateLoss();
                        handler = newHandler;
                    }
                    request = new RuntimePermissionRequest(activity, allPermissions, handler);
                }
                return request;
            }
        }
        this.permissionRequest = new RequestFactory();
    }
}
