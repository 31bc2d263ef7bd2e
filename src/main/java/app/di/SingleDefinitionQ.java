package app.di;

import androidx.activity.x_2;
import app.permissions.ReadStoragePermissionRequester;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Stateless Koin definition for ReadStoragePermissionRequester; every registration can share the
 * one INSTANCE.
 */
public final class SingleDefinitionQ extends Lambda implements Function2<Scope, fh.a_2, ReadStoragePermissionRequester> {
    public static final SingleDefinitionQ INSTANCE = new SingleDefinitionQ();

    public SingleDefinitionQ() {
        super(2);
    }

    @Override
    public final ReadStoragePermissionRequester invoke(Scope single, fh.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // No typed lookup is made; the constructor receives whatever x_2.b returns for the given
        // scope.
        return new ReadStoragePermissionRequester(x_2.b(single));
    }
}
