package app.di;

import android.content.res.Resources;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Nothing is cached here. Each invoke asks the context from androidx.activity.x_2.b for its
 * Resources again.
 */
public final class ResourcesProviderDef extends Lambda implements Function2<ih.a_2, fh.a_2, Resources> {
    public static final ResourcesProviderDef INSTANCE = new ResourcesProviderDef();

    public ResourcesProviderDef() {
        super(2);
    }

    @Override
    public final Resources invoke(ih.a_2 $this$factory, fh.a_2 it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return androidx.activity.x_2.b($this$factory).getResources();
    }
}
