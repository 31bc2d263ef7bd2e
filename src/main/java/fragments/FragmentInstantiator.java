/*
 * Resolves a Kotlin or Java class to its name and has the factory build the fragment, so the
 * factory's own creation logic applies.
 */
package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Creates a fragment of a given class through a fragment manager's factory, with its arguments. */
public final class FragmentInstantiator {
    private FragmentInstantiator() {
    }

    public static Fragment instantiate(Object fragmentClass, FragmentFactory factory, ClassLoader classLoader, Bundle args) {
        // Anything that is not a KClass is cast to Class, so another type fails with
        // ClassCastException.
        Class<?> cls = fragmentClass instanceof KClass ? JvmClassMappingKt.getJavaClass((KClass<?>) fragmentClass) : (Class<?>) fragmentClass;
        Fragment fragment = factory.instantiate(classLoader, cls.getName());
        // A null bundle leaves the fragment with no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same result as instantiate.
     */
    public static Fragment create(Object fragmentClass, FragmentFactory factory, ClassLoader classLoader, Bundle args) {
        return instantiate(fragmentClass, factory, classLoader, args);
    }
}
