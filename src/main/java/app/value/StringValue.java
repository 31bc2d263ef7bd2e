/*
 * Wraps one String as a Value, with equality, hashing and text form all taken from that string.
 */
package app.value;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue implements Value {
    public final String value;

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StringValue)) {
            return false;
        } else {
            StringValue other = (StringValue)o;
            // areEqual is null-safe, so two instances that both hold null compare equal.
            return Intrinsics.areEqual(value, other.value);
        }
    }

    @Override
    public int hashCode() {
        // This dereferences value, so it throws for a null value even though equals does not.
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Returns the raw string with no wrapper text.
        return this.value;
    }

    public StringValue(String value) {
        this.value = value;
    }
}
