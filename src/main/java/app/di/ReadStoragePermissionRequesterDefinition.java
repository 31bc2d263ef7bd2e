/*
 * Gives Koin a ReadStoragePermissionRequester built from the scope's Android context, with no
 * lookups by type.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import org.koin.android.ext.koin.ModuleExtKt;
import app.permissions.ReadStoragePermissionRequester;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ReadStoragePermissionRequesterDefinition extends Lambda<ReadStoragePermissionRequester> implements Function2<Scope, ParametersHolder, ReadStoragePermissionRequester> {
    /**
     * Reusable, because invoke holds no state.
     */
    public static final ReadStoragePermissionRequesterDefinition INSTANCE = new ReadStoragePermissionRequesterDefinition();

    public ReadStoragePermissionRequesterDefinition() {
        super(2);
    }

    @Override
    public final ReadStoragePermissionRequester invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext() throws if Koin was started without an Android context, so construction
        // depends on one being supplied at start-up.
        return new ReadStoragePermissionRequester(ModuleExtKt.androidContext(single));
    }
}
