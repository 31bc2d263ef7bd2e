/*
 * Handles clicks on the transfer variant list as a four-argument callback that receives the view,
 * adapter, item and position. For a TransferVariantItem it gathers three values: the presenter's
 * pending-request number, the presenter's search filter and the item's TransferVariant. It then
 * replaces the current screen with the transfer checkout fragment, built with those values as
 * named arguments, and reports the click as handled. Any other item type is left alone and
 * reported as not handled.
 */
package transfer;

import android.view.View;

import app.navigation2.AppNavigator;
import app.navigation4.FragmentScreenKt;
import app.ui.transfer.TransferVariantItem;

import desktop.delegate.ArgumentValidator;

import kotlin.Pair;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;
import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;
import ru.cybenia.app.presentation.variant.transfer.TransferVariantListPresenter;
import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.transfer.list.TransferVariantListFragment;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

public final class TransferVariantClickAction extends Lambda implements Function4 {

    /**
     * The fragment supplies both the navigator and the presenter read on every click.
     */
    public final TransferVariantListFragment fragment;

    public TransferVariantClickAction(TransferVariantListFragment fragment) {
        // 4 is the arity passed to Lambda, matching the four parameters of invoke.
        super(4);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view, Object itemAdapter, Object item, Object position) {
        View clickedView = (View) view;
        IAdapter adapter = (IAdapter) itemAdapter;
        IItem listItem = (IItem) item;
        ArgumentValidator.validateArguments((Number) position, adapter, "<anonymous parameter 1>", listItem, "item");
        boolean result = false;
        // Other item types skip navigation and return false, so the click is not consumed.
        if (listItem instanceof TransferVariantItem) {
            // getViewModel returns the AppNavigator used for the screen change.
            AppNavigator appNavigator = this.fragment.getViewModel();
            TransferVariantListPresenter presenter = this.fragment.getPresenter();
            // This reads the presenter's delegated property at index 1 of delegatedProperties. The
            // Number it holds is converted to long and sent as "trip_id".
            long pendingRequest = ((Number) presenter.pendingRequests.getValue(presenter, TransferVariantListPresenter.delegatedProperties[1])).longValue();
            TransferSearchFilter searchFilter = this.fragment.getPresenter().searchFilter;
            // A presenter that has no search filter yet makes this throw, so the click fails
            // instead of opening checkout without a filter.
            Intrinsics.checkNotNull(searchFilter);
            TransferVariant variant = (TransferVariant) ((TransferVariantItem) listItem).getModel();
            Intrinsics.checkNotNullParameter(variant, "variant");
            TransferVariantCheckoutFragment.Companion companion = TransferVariantCheckoutFragment.Companion;
            // The KClass selects which fragment the new screen creates.
            KClass kClass = Reflection.getOrCreateKotlinClass(TransferVariantCheckoutFragment.class);
            // The three values travel as key/value pairs, so the receiving screen can find them
            // only under these exact strings.
            Pair[] arguments = new Pair[3];
            Long tripId = pendingRequest;
            arguments[0] = new Pair<>("trip_id", tripId);
            arguments[1] = new Pair<>("filtering", searchFilter);
            arguments[2] = new Pair<>("variant", variant);
            appNavigator.replaceScreen(FragmentScreenKt.fragmentScreen(kClass, arguments));
            // Returning true tells the caller the click was handled.
            result = true;
        }
        // The boolean is boxed to satisfy Function4's Object return type.
        return result;
    }
}
