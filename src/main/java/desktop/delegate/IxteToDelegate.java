/*
 * Handles a four-argument list click on the desktop screen. It picks a destination from the
 * clicked item's type and replaces the current screen through the fragment's navigator. A trip
 * category item leads to the trip requests screen for its category. A trip item leads to a screen
 * built from its model's id, company, passengers, date range and route.
 */
package desktop.delegate;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import android.view.View;

import app.locale.LocalizedStrings;
import app.navigation2.AppNavigator;
import app.navigation4.FragmentScreenKt;
import kotlin.collections.ArraysKt;
import app.task.TextViewUtils;
import app.trip.items2.IxteToItem;
import app.trip.items2.TripCategoryItem;
import app.plan.screen.TravelPlanArgs;
import app.update.CommonUtilsKt;

import java.time.LocalDateTime;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.desktop.IxteTo;
import ru.cybenia.app.domain.model.desktop.TripRequestCategory;
import ru.cybenia.app.ui.fragment.desktop.DesktopFragment;

import ru.cybenia.app.ui.fragment.desktop.request.TripRequestsFragment;

import com.mikepenz.fastadapter.IItem;

/**
 * Click handler for desktop list items. It returns true when it navigated: always for
 * IxteToItem, only for a TripCategoryItem with count above zero, and false for anything else.
 */
public final class IxteToDelegate extends Lambda implements Function4 {
    public final DesktopFragment $fragment;

    public IxteToDelegate(DesktopFragment desktopFragment) {
        // Arity 4 matches the view, adapter, item and position arguments.
        super(4);
        this.$fragment = desktopFragment;
    }

    @Override
    public final Object invoke(Object view, Object itemCallback, Object listItem, Object number) {
        boolean z;
        View v = (View) view;
        IAdapter iCallback = (IAdapter) itemCallback;
        IItem item = (IItem) listItem;
        // Throws if the position, adapter or item is null; the view argument is not checked.
        ArgumentValidator.validateArguments((Number) number, iCallback, "<anonymous parameter 1>", item, "item");
        if (!(item instanceof IxteToItem)) {
            // Only a positive count qualifies; a zero-count category or any other item type leaves
            // z false and navigates nowhere.
            z = item instanceof TripCategoryItem ? ((TripCategoryItem) item).count > 0 : false;
            if (z) {
                AppNavigator appNavigatorResult = this.$fragment.getViewModel();
                TripRequestCategory category = ((TripCategoryItem) item).category;
                Intrinsics.checkNotNullParameter(category, "requestCategory");
                // The category travels as the request_category argument of the trip requests
                // screen.
                appNavigatorResult.replaceScreen(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(TripRequestsFragment.class), new Pair<>("request_category", category)));
            }
        } else {
            AppNavigator appNavigatorResult = this.$fragment.getViewModel();
            ModelAbstractBindingItem tripItem = (IxteToItem) item;
            long cId = ((IxteTo) tripItem.getModel()).getId();
            String cName = ((IxteTo) tripItem.getModel()).getCompanyName();
            List lPass = ((IxteTo) tripItem.getModel()).getPassengers();
            // The start and end dates become day.month strings in the current locale, and a
            // missing date leaves its slot null.
            String[] dates = new String[2];
            LocalDateTime dt = ((IxteTo) tripItem.getModel()).getStartAt();
            dates[0] = dt != null ? CommonUtilsKt.formatDateTimeWithLocale(dt, "dd.MM", LocalizedStrings.INSTANCE.getCurrentLocale()) : null;
            LocalDateTime et = ((IxteTo) tripItem.getModel()).getEndAt();
            dates[1] = et != null ? CommonUtilsKt.formatDateTimeWithLocale(et, "dd.MM", LocalizedStrings.INSTANCE.getCurrentLocale()) : null;
            // The dates are joined with a hyphen and no prefix or suffix, so a start of 5 March
            // and an end of 9 March give 05.03-09.03; a limit of -1 means no truncation.
            String dateRange = CollectionsKt.joinToString(ArraysKt.asList(dates), "-", "", "", -1, "...", null);
            String routeName = ((IxteTo) tripItem.getModel()).getRouteName();
            // Falls back to the localized unknown-value string when the route has no name.
            String cities = routeName == null ? TextViewUtils.getString(R.string.value_unknown) : routeName;
            // The company name and passengers must be non-null, or an exception stops the
            // navigation.
            Intrinsics.checkNotNullParameter(cName, "companyName");
            Intrinsics.checkNotNullParameter(lPass, "passengers");
            TravelPlanArgs.Companion companion = TravelPlanArgs.Companion;
            KClass action = Reflection.getOrCreateKotlinClass(TravelPlanArgs.class);
            // The target screen receives five arguments: trip_id, company_name, passengers,
            // key_date and key_cities.
            appNavigatorResult.replaceScreen(FragmentScreenKt.fragmentScreen(action, new Pair<>("trip_id", Long.valueOf(cId)), new Pair<>("company_name", cName), new Pair<>("passengers", lPass), new Pair<>("key_date", dateRange), new Pair<>("key_cities", cities)));
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
