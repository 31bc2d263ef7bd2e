/*
 * Supplies READ_EXTERNAL_STORAGE as the only permission, read by PermissionRequester's factory
 * after this constructor sets it.
 */
package app.permissions;

import android.content.Context;

public final class ReadStoragePermissionRequester extends PermissionRequester {
    public final String[] permissions;

    public ReadStoragePermissionRequester(Context context) {
        super(context);
        this.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }
}
