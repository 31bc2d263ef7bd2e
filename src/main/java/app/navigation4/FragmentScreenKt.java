/*
 * Builds Cicerone fragment screens whose fragments are made by reflection. fragmentScreen keys the
 * screen by the fragment's Java class name and hands Cicerone a FragmentCreator. Each time the
 * creator is asked for a fragment, it finds the single constructor whose parameters are all
 * optional, calls it with their defaults, and attaches a new Bundle built from the stored
 * key-value pairs.
 */
package app.navigation4;

import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.KParameter;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class FragmentScreenKt {

    public static final class FragmentCreator implements Creator<FragmentFactory, Fragment> {
        final KClass<? extends Fragment> fragmentClass;
        /**
         * Kept as given; each created fragment gets its own Bundle built from these pairs.
         */
        final Pair<String, ? extends Object>[] args;

        public FragmentCreator(KClass<? extends Fragment> kClass, Pair<String, ? extends Object>[] pairArr) {
            this.fragmentClass = kClass;
            this.args = pairArr;
        }

        @Override
        public Fragment create(FragmentFactory obj) {
            return (Fragment) invoke(obj);
        }

        public final Object invoke(Object obj) {
            FragmentFactory fragmentFactory = (FragmentFactory) obj;
            KClass kClass = this.fragmentClass;
            Intrinsics.checkNotNullParameter(kClass, "<this>");
            // Looks for the one constructor whose parameters are all optional.
            Iterator constructors = kClass.getConstructors().iterator();
            Object single = null;
            boolean found = false;
            while (constructors.hasNext()) {
                Object constructor = constructors.next();
                List parameters = ((KFunction) constructor).getParameters();
                boolean parametersOptional = true;
                // A List is always a Collection, so an empty parameter list skips the scan and
                // counts as all-optional, as with a plain no-arg constructor.
                if (!(parameters instanceof Collection) || !parameters.isEmpty()) {
                    Iterator iterator = parameters.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            parametersOptional = true;
                            break;
                        } else {
                            if (!((KParameter) iterator.next()).isOptional()) {
                                parametersOptional = false;
                                break;
                            }
                        }
                    }
                }
                // A second match clears the pick and stops the scan, so two qualifying
                // constructors, e.g. () and (x: Int = 0), end in the exception below just as none
                // would.
                if (parametersOptional) {
                    if (found) {
                        single = null;
                        break;
                    }
                    single = constructor;
                    found = true;
                }
            }
            KFunction noArgConstructor = (KFunction) single;
            if (noArgConstructor == null) {
                throw new IllegalArgumentException("Class should have a single no-arg constructor: " + kClass);
            }
            // callBy with an empty map fills each optional parameter with its default value.
            Fragment fragment = (Fragment) noArgConstructor.callBy(MapsKt.emptyMap());
            Pair<String, ? extends Object>[] pairArr = this.args;
            // The pairs are spread into the varargs of bundleOf; a value of a type a Bundle cannot
            // hold makes bundleOf throw IllegalArgumentException.
            fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(pairArr, pairArr.length)));
            return fragment;
        }
    }

    public static final FragmentScreen fragmentScreen(KClass<? extends Fragment> kClass, Pair<String, ? extends Object>... args) {
        Intrinsics.checkNotNullParameter(kClass, "$this$getFragmentScreen");
        // The Java class name becomes the screen key, so every screen for the same fragment class
        // shares one key.
        String name = JvmClassMappingKt.getJavaClass(kClass).getName();
        // true is passed as Cicerone's clearContainer flag for this screen.
        return FragmentScreen.Companion.invoke(name, true, new FragmentCreator(kClass, args));
    }
}
