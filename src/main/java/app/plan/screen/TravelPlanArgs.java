/*
 * Container fragment whose launch screen is the travel plan screen, built from this container's
 * own arguments. The lazy args reads the bundle on the first getLaunchScreen call and maps its
 * keys onto the names the travel plan screen expects. It then caches the resulting Screen for
 * every later call.
 */
package app.plan.screen;

import android.os.Bundle;

import app.ui.bottomsheet.ContainerFragment;
import app.navigation4.FragmentScreenKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ru.cybenia.app.ui.fragment.desktop.plan.TravelPlanFragment;

public final class TravelPlanArgs extends ContainerFragment {
    public static final Companion Companion = new Companion();
    
    /**
     * Typed as a plain Lazy, so getLaunchScreen must cast its value to Screen.
     */
    public final Lazy args;
    
    public TravelPlanArgs() {
        super(null, 1, null);
        // Builds the travel plan screen from this container's arguments
        final class ArgsLoader extends Lambda implements Function0
        {
            @Override
            public final Object invoke() {
                // requireArguments throws IllegalStateException if the container was created
                // without arguments.
                final Bundle args = TravelPlanArgs.this.requireArguments();
                // A missing trip_id reads as 0.
                long tripId = args.getLong("trip_id");
                // Read as company_name but passed on under key_company_name; null becomes an empty
                // string.
                String companyName = args.getString("company_name");
                if (companyName == null) {
                    companyName = "";
                }
                Object parcelableArrayList = args.getParcelableArrayList("passengers");
                // Either a null list or an absent key yields null, which the next line turns into
                // an empty list.
                if (parcelableArrayList == null || !args.containsKey("passengers")) {
                    parcelableArrayList = null;
                }
                Object passengers = parcelableArrayList == null ? EmptyList.INSTANCE : parcelableArrayList;
                // String.valueOf turns a missing value into the text "null", so the travel plan
                // screen never receives a null date or cities string.
                String date = String.valueOf(args.getString("key_date"));
                String cities = String.valueOf(args.getString("key_cities"));
                TravelPlanFragment.Companion companion = TravelPlanFragment.Companion;
                KClass kClass = Reflection.getOrCreateKotlinClass(TravelPlanFragment.class);
                
                final Pair[] pairs = { new Pair<String, Object>("trip_id", tripId), new Pair<String, Object>("key_company_name", companyName), new Pair<String, Object>("passengers", passengers), new Pair<String, Object>("key_date", date), new Pair<String, Object>("key_cities", cities) };
                
                return FragmentScreenKt.fragmentScreen(kClass, pairs);
            }

            ArgsLoader() {
                super(0);
            }
        }
        args = LazyKt.lazy(new ArgsLoader());
    }

    @Override
    public final com.github.terrakok.cicerone.Screen getLaunchScreen() {
        return (com.github.terrakok.cicerone.Screen) args.getValue();
    }
    
    public static final class Companion
    {
    }
}
