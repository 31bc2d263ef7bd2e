/*
 * Builds Kotlin property references for a class from a property name and a JVM getter signature,
 * as ContainerFragment does for its binding property. property and propertyReference are plain
 * aliases of createProperty.
 */
package app.ui.bottomsheet;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty1;

public final class ReflectKt {
    public static KProperty1 createProperty(Class cls, String str, String str2) {
        return Reflection.property1(new PropertyReference1Impl(cls, str, str2, 0));
    }

    public static KProperty1 property(Class cls, String name, String signature) {
        return createProperty(cls, name, signature);
    }

    public static KProperty1 propertyReference(Class cls, String name, String signature) {
        return createProperty(cls, name, signature);
    }
}
