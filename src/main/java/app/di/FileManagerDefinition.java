/*
 * Supplies FileManager to Koin, built around the Android context held by the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import org.koin.android.ext.koin.ModuleExtKt;
import app.notification2.FileManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class FileManagerDefinition extends Lambda<FileManager> implements Function2<Scope, ParametersHolder, FileManager> {
    /**
     * One instance is enough, since invoke keeps nothing between calls.
     */
    public static final FileManagerDefinition INSTANCE = new FileManagerDefinition();

    public FileManagerDefinition() {
        super(2);
    }

    @Override
    public final FileManager invoke(Scope single, ParametersHolder it) {
        // Null checks run first. After them, androidContext() throws if Koin was started without
        // an Android context, so one must be registered at start-up.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The only input is androidContext() applied to this scope; nothing is looked up by type.
        return new FileManager(ModuleExtKt.androidContext(single));
    }
}
