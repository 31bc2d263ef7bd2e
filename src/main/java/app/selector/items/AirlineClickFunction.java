/*
 * Handles a tap on an airline row in a selector list: it reads the tapped item's Airline payload,
 * stores it on the sheet's presenter, and enables the confirm button only when a payload exists.
 */
package app.selector.items;

import com.mikepenz.fastadapter.IAdapter;

import app.digest.ui.DigestItem;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.presentation.selector.AirlineSelectorPresenter;
import ru.cybenia.app.ui.fragment.selector.AirlineSelectorFragmentBottomSheetFragment;

public final class AirlineClickFunction extends Lambda implements Function4 {
    public final AirlineSelectorFragmentBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        IAdapter adapter = (IAdapter) p2;
        DigestItem item = (DigestItem) p3;
        LayerDebugUtils.checkClickArguments((Number) p4, adapter, "<anonymous parameter 1>", item, "item");
        // A digest without a payload stores null as the selection, which disables the button
        // below.
        Airline payload = (Airline) item.digest.getPayload();
        AirlineSelectorPresenter presenter = fragment.getPresenter();
        presenter.selectedAirline = payload;
        presenter.getViewState().setButtonEnabled(payload != null);
        // TRUE tells FastAdapter the click was handled.
        return Boolean.TRUE;
    }

    public AirlineClickFunction(AirlineSelectorFragmentBottomSheetFragment fragment) {
        super(4);
        this.fragment = fragment;
    }
}
