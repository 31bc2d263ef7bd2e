/*
 * Tells Moxy how to create DocumentFragment's presenter and how to store it. getPresenterFields
 * returns a single field description: its providePresenter builds a fresh DocumentPresenter
 * without reading the fragment, and its bind writes that presenter into the fragment's public
 * presenter field.
 */
package ru.cybenia.app.ui.fragment.document;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.document.DocumentPresenter;

public class DocumentFragment$$PresentersBinder extends PresenterBinder<DocumentFragment> {

    public final class PresenterFieldBinding extends PresenterField {
        @Override
        public final void bind(Object obj, MvpPresenter mvpPresenter) {
            ((DocumentFragment) obj).presenter = (DocumentPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object obj) {
            DocumentFragment documentFragment = (DocumentFragment) obj;
            return new DocumentPresenter();
        }

        public PresenterFieldBinding() {
            // The tag "presenter" matches the fragment field that bind fills.
            super("presenter", null, DocumentPresenter.class);
        }
    }

    @Override
    public List<PresenterField<? super DocumentFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinding());
        return arrayList;
    }
}
