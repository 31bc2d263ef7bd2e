/*
 * Handles a tap on a country row: the row's Country payload becomes the presenter's
 * selectedCountry, and the view's button is enabled only for a non-null payload. A tap on a digest
 * without a payload clears the selection and disables the button.
 */
package app.selector.items;

import com.mikepenz.fastadapter.IAdapter;

import app.digest.ui.DigestItem;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.presentation.selector.CountrySelectorPresenter;
import ru.cybenia.app.ui.fragment.selector.CountrySelectorBottomSheetFragment;

public final class CountryClickFunction extends Lambda implements Function4 {
    public final CountrySelectorBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        IAdapter adapter = (IAdapter) p2;
        DigestItem item = (DigestItem) p3;
        LayerDebugUtils.checkClickArguments((Number) p4, adapter, "<anonymous parameter 1>", item, "item");
        Country payload = (Country) item.digest.getPayload();
        CountrySelectorPresenter presenter = fragment.getPresenter();
        presenter.selectedCountry = payload;
        presenter.getViewState().enableButton(payload != null);
        // TRUE tells FastAdapter the click was handled.
        return Boolean.TRUE;
    }

    public CountryClickFunction(CountrySelectorBottomSheetFragment fragment) {
        super(4);
        this.fragment = fragment;
    }
}
