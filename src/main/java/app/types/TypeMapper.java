/*
 * Singleton one-argument function that casts its argument to UnwrappedType, rejects null and
 * returns the result of CapturedTypes.isCaptured for it.
 */
package app.types;

import capture.CapturedTypes;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public final class TypeMapper extends Lambda implements Function1 {
    public static final TypeMapper instance;

    public TypeMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object type) {
        // A null argument throws here, before isCaptured is reached.
        Intrinsics.checkNotNull(((UnwrappedType)type));
        return CapturedTypes.isCaptured(((UnwrappedType)type));
    }

    static {
        instance = new TypeMapper();
    }
}
