package app.types;

import capture.CapturedTypeConstructor;

import runtime.Intrinsics;

import typesystem.TypeConstructor;
import typesystem.TypeConstructorSubstitution;
import typesystem.TypeProjection;
import typesystem.TypeProjectionImpl;
import typesystem.Variance;

public final class TypeProjectionRefiner extends TypeConstructorSubstitution {
    /**
     * Only captured type constructors get a projection. Any other key returns null.
     */
    @Override
    public TypeProjection get(TypeConstructor key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CapturedTypeConstructor typeProjectionFromServer = key instanceof CapturedTypeConstructor ? ((CapturedTypeConstructor)key) : null;
        if(typeProjectionFromServer == null) {
            return null;
        }
        // A star projection is replaced by an out-projection of its type.
        if(typeProjectionFromServer.getProjection().isStarProjection()) {
            return new TypeProjectionImpl(Variance.OUT_VARIANCE, typeProjectionFromServer.getProjection().getType());
        }
        return typeProjectionFromServer.getProjection();
    }
}
