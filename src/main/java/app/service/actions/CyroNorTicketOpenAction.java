/*
 * Handles a tap on a passenger item in the cyronor service list. invoke receives the clicked view,
 * the item and its position as untyped arguments and reads the ticket's PDF URL from the item's
 * model. It then hands the navigator a PdfViewModelHolder screen with two arguments: the
 * presenter's service id under "service_id" and the URL as a string under "file_url".
 */
package app.service.actions;

import android.net.Uri;
import android.view.View;

import app.ui.cyronor.PassengerItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.navigation2.AppNavigator;

import pdf.viewer.PdfViewModelHolder;

import ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket;
import ru.cybenia.app.ui.fragment.service.CyroNorServiceFragment;

import app.navigation4.FragmentScreenKt;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

public final class CyroNorTicketOpenAction extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {

    public final CyroNorServiceFragment fragment;

    public CyroNorTicketOpenAction(final CyroNorServiceFragment cyroNorServiceFragment) {
        // Arity 3 matches the view, item and position arguments of invoke.
        super(3);
        this.fragment = cyroNorServiceFragment;
    }

    @Override
    // kotlin.jvm.functions.Function3
    public final Unit invoke(
            final Object viewObj,
            final Object itemObj,
            final Object positionObj
    ) {
        final View view = (View) viewObj;
        // The item must be a PassengerItem whose model is a CyroNorTicket; any other type fails
        // with ClassCastException before navigation.
        final ModelAbstractBindingItem faItem = (PassengerItem) itemObj;
        ((Number) positionObj).intValue();
        // These checks throw at once on a null view or item, before any URL is read.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(faItem, "faItem");
        final Uri fileUrl = ((CyroNorTicket) faItem.getModel()).getPdfUrl();
        final CyroNorServiceFragment serviceFragment = fragment;
        final AppNavigator navigator = serviceFragment.getViewModel();
        // The service id is read from the presenter at tap time and boxed as a Long in the Pair.
        final long serviceId = serviceFragment.getPresenter().getServiceId();
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        PdfViewModelHolder.Companion companion = PdfViewModelHolder.Companion;
        // fragmentScreen builds the screen from the Kotlin class and the key/value pairs; the Uri
        // is passed as its string form, not as a Uri object.
        navigator.navigateTo(
                FragmentScreenKt.fragmentScreen(
                        Reflection.getOrCreateKotlinClass(PdfViewModelHolder.class),
                        new Pair[]{
                                new Pair<>("service_id", serviceId),
                                new Pair<>("file_url", fileUrl.toString())
                        }
                )
        );
        return Unit.INSTANCE;
    }

}
