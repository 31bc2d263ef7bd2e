/*
 * Returns the JVM binary name of a Kotlin class. The name is computed once from the class's Java
 * class and then served from a shared concurrent map.
 */
package app.cache2;

import kotlin.jvm.JvmClassMappingKt;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

public final class ClassNameCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public static final String nameOf(KClass<?> kClass) {
        ConcurrentHashMap cache = ClassNameCache.cache;
        String name = (String) cache.get(kClass);
        // The lookup and the put are separate steps, so concurrent first lookups may each compute
        // and store the name.
        if (name == null) {
            name = JvmClassMappingKt.getJavaClass(kClass).getName();
            cache.put(kClass, name);
        }
        return name;
    }

}
