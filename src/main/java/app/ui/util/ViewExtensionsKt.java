/*
 * Extension helpers for Spannable text and views: coloring, URL-span swapping, animated enabling,
 * and guarded text and cursor updates on EditText.
 */
package app.ui.util;

import android.content.res.Resources;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;

import app.span.ClickableUrlSpan;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public final class ViewExtensionsKt {
    public static final void colorLastChar(Spannable spannable, Resources res) {
        // Colors only the final character, such as the asterisk in "Name*". On an empty Spannable
        // the start becomes -1 and setSpan throws.
        spannable.setSpan(new ForegroundColorSpan(res.getColor(R.color.redButton, null)), spannable.length() - 1, spannable.length(), 18);
    }

    /**
     * The enabled flag changes at once, while alpha fades over 200 ms to 1.0 or to 0.5.
     */
    public static final void setEnabledAnimated(View view, boolean z10) {
        boolean z11 = true;
        if (z10) {
            view.animate().alpha(1.0f).setDuration(200L).start();
        } else {
            view.animate().alpha(0.5f).setDuration(200L).start();
            z11 = false;
        }
        view.setEnabled(z11);
    }

    public static final void setTextIfChanged(EditText editText, String str) {
        Editable text = editText.getText();
        // Skipping an equal value avoids setText, which would move the cursor and notify any
        // TextWatchers.
        if (!Intrinsics.areEqual(text != null ? text.toString() : null, str)) {
            editText.setText(str);
        }
    }

    public static final void replaceUrlSpans(Spannable spannable) {
        // getSpans returns an array, so removing spans inside the loop does not disturb the
        // iteration. Each URLSpan is replaced over the same range.
        URLSpan[] uRLSpanArr = (URLSpan[]) spannable.getSpans(0, spannable.length(), URLSpan.class);
        Intrinsics.checkNotNull(uRLSpanArr);
        for (URLSpan uRLSpan : uRLSpanArr) {
            int spanStart = spannable.getSpanStart(uRLSpan);
            int spanEnd = spannable.getSpanEnd(uRLSpan);
            spannable.removeSpan(uRLSpan);
            String url = uRLSpan.getURL();
            spannable.setSpan(new ClickableUrlSpan(url), spanStart, spanEnd, 0);
        }
    }

    public static final void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.length());
    }
}
