/*
 * Write-once property delegate. Reading before any assignment throws
 * UninitializedPropertyAccessException, the first non-null assignment sticks, and a second
 * assignment throws IllegalArgumentException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class FrozenVariable<T> implements ReadWriteProperty<Object, T> {
    public T value;

    @Override // kotlin.properties.ReadWriteProperty
    public T getValue(Object obj, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        T obj2 = this.value;
        // A null field is the only marker of "not yet set", which is why setValue refuses null
        // values.
        if (obj2 != null) {
            return obj2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("value");
        throw null;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object obj, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        T obj2 = this.value;
        if (obj2 != null) {
            throw new IllegalArgumentException("Frozen variable cannot be assigned twice");
        }
        this.value = value;
    }
}
