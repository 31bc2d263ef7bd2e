package app.ui.fragment;

import bd.a_2;
import cd.m_2;
import oc.o_2;
import ru.cybenia.app.ui.fragment.document.DocumentFragment;

/**
 * Zero-argument action that refreshes the document fragment each time it is invoked.
 */
public final class DocumentFragmentAction extends m_2 implements a_2 {
    public final DocumentFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return o_2.a;
    }

    public DocumentFragmentAction(DocumentFragment documentFragment) {
        super(0);
        this.fragment = documentFragment;
    }
}
