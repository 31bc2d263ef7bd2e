/*
 * Immutable pair of lower and upper values of any type, either of which may be null, with value
 * equality and hashing over both.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds<T> {
    public final T lower;
    public final T upper;

    public ApproximationBounds(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("ApproximationBounds(lower=");
        builder.append(this.lower);
        builder.append(", upper=");
        builder.append(this.upper);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ApproximationBounds)) {
            return false;
        }
        // Both bounds use null-aware equality; because T is erased, bounds with equal values
        // compare equal whatever type argument each instance was created with.
        if(!Intrinsics.areEqual(this.lower, ((ApproximationBounds)other).lower)) {
            return false;
        }
        return Intrinsics.areEqual(this.upper, ((ApproximationBounds)other).upper) ? true : false;
    }

    @Override
    public int hashCode() {
        Object lowerValue = this.lower;
        // hash = 31 × lower hash + upper hash, with null counting as 0; Integer bounds 1 and 2
        // give 33.
        int result = (lowerValue == null ? 0 : lowerValue.hashCode()) * 0x1F;
        Object upperValue = this.upper;
        return result + (upperValue == null ? 0 : upperValue.hashCode());
    }
}
