/*
 * Type substitution that answers only for captured type constructors, returning the projection
 * each one captured; any other constructor yields null.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class TypeProjectionRefiner extends TypeConstructorSubstitution {
    @Override
    public TypeProjection get(TypeConstructor key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CapturedTypeConstructor typeProjectionFromServer = key instanceof CapturedTypeConstructor ? ((CapturedTypeConstructor)key) : null;
        if(typeProjectionFromServer == null) {
            return null;
        }
        // A star projection is replaced by an out-variance projection of the star projection's
        // type, so callers receive an explicit variance instead of a star.
        if(typeProjectionFromServer.getProjection().isStarProjection()) {
            return new TypeProjectionImpl(Variance.OUT_VARIANCE, typeProjectionFromServer.getProjection().getType());
        }
        return typeProjectionFromServer.getProjection();
    }
}
