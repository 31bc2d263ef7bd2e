/*
 * Keeps the support dialog search in step with its input field. After each edit it shows the clear
 * button only for non-blank text, resets paging to the first page and stores the new query in the
 * presenter.
 */
package app.ui.support;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import app.task.ViewUtils;

import ru.cybenia.app.presentation.support.SupportDialogsListPresenter;
import ru.cybenia.app.ui.fragment.support.SupportDialogsFragment;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final SupportDialogsFragment fragment;

    public SearchTextWatcher(SupportDialogsFragment supportDialogsFragment) {
        this.fragment = supportDialogsFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // A null editable leaves the button, the page and the query unchanged.
        if (editable != null) {
            SupportDialogsFragment supportDialogsFragment = this.fragment;
            // Blank means empty or whitespace only, so "   " hides the button just as "" does.
            ViewUtils.setVisible(supportDialogsFragment.getBinding().clearSearchButton, !StringsKt.isBlank(editable));
            // When StringsKt.isBlank holds, the empty string is stored instead of the editable's text and the
            // clear button is hidden.
            if (StringsKt.isBlank(editable)) {
                SupportDialogsListPresenter presenter = supportDialogsFragment.requirePresenter();
                // In both branches the page is reset before the query is stored, so the page is
                // already 0 when the new query is set.
                presenter.page = 0;
                presenter.queryStorage.setValue("");
            } else {
                SupportDialogsListPresenter presenter = supportDialogsFragment.requirePresenter();
                String string = editable.toString();
                Intrinsics.checkNotNullParameter(string, "value");
                presenter.page = 0;
                // Non-blank text is stored as typed, spaces included; for example, " abc " keeps
                // its surrounding spaces.
                presenter.queryStorage.setValue(string);
            }
        }
    }

    /**
     * Left empty: the work is done once per edit in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
