/*
 * Handles a tap in the document list. Only DigestItem rows change state: their Document payload
 * becomes the presenter's selectedDocument, and the view is enabled only when that payload exists.
 */
package app.selector.items;

import app.digest.ui.DigestItem;
import desktop.delegate.ArgumentValidator;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.presentation.selector.DocumentSelectorPresenter;
import ru.cybenia.app.ui.fragment.selector.DocumentSelectorBottomSheetFragment;

public final class DocumentClickFunction extends Lambda implements Function4 {
    public final DocumentSelectorBottomSheetFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        IAdapter adapter = (IAdapter) p2;
        IItem item = (IItem) p3;
        ArgumentValidator.validateArguments((Number) p4, adapter, "<anonymous parameter 1>", item, "item");
        // Taps on other item types leave the selection as it was but are still reported as
        // handled.
        if (item instanceof DigestItem) {
            Document payload = (Document) ((DigestItem) item).digest.getPayload();
            DocumentSelectorPresenter presenter = fragment.getPresenter();
            // A digest without a payload sets the selection to null and disables the view.
            presenter.selectedDocument = payload;
            presenter.getViewState().setEnabled(payload != null);
        }
        return Boolean.TRUE;
    }

    public DocumentClickFunction(DocumentSelectorBottomSheetFragment fragment) {
        super(4);
        this.fragment = fragment;
    }
}
