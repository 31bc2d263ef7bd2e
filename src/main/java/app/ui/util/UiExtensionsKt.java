/*
 * Static helpers for text styling, reading bundles and showing dialogs from a Fragment. The two
 * dialog helpers follow one sequence. They register a fragment-result listener on the fragment's
 * child FragmentManager and build an argument Bundle from key/value pairs. They create the dialog
 * through FragmentInstantiator with that manager's FragmentFactory and the context class loader.
 * Then they show it, tagged with its simple class name.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.alert.AlertResultListener;
import app.dialogs.ConfirmActionBottomSheet;
import fragments.FragmentInstantiator;
import app.task.ViewUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.dialog.confirm.CustomAlertDialog;

import java.util.Arrays;

public final class UiExtensionsKt {
    /**
     * Bolds the first str2.length() characters of str; str2 is used only for its length. Example:
     * str "Total: 120" with str2 "Total:" bolds the first six characters. If str2 is longer than
     * str, setSpan throws IndexOutOfBoundsException.
     */
    public static final Spannable boldSpan(String str, Context context, String str2) {
        Spannable spannableValueOf;
        // TypefaceSpan(Typeface) needs API 28, so the bundled bold font is used from API 28
        // up. Older devices get synthetic bold.
        if (Build.VERSION.SDK_INT >= 28) {
            Typeface fileBold = ResourcesCompat.getFont(context, R.font.norms_bold);
            // Throws NullPointerException if the bold font resource cannot be loaded.
            Intrinsics.checkNotNull(fileBold);
            TypefaceSpan bold = new TypefaceSpan(fileBold);
            spannableValueOf = SpannableString.valueOf(str);
            spannableValueOf.setSpan(bold, 0, str2.length(), 17);
        } else {
            StyleSpan bold2 = new StyleSpan(1);
            spannableValueOf = SpannableString.valueOf(str);
            spannableValueOf.setSpan(bold2, 0, str2.length(), 34);
        }
        return spannableValueOf;
    }

    public static final Spanned fromHtml2(String str) {
        // The flags overload of Html.fromHtml exists from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            Spanned spannedFromHtml = Html.fromHtml(str, 63);
            return spannedFromHtml;
        }
        Spanned spannedFromHtml2 = Html.fromHtml(str);
        return spannedFromHtml2;
    }

    public static final Long getLongOrNull(Bundle bundle, String key) {
        // Long.MIN_VALUE marks a missing value. A stored 42 returns 42, but an absent key, a key
        // holding exactly Long.MIN_VALUE or a non-long value all return null.
        long value = ((Number) bundle.getLong(key, Long.MIN_VALUE)).longValue();
        if (bundle.containsKey(key) && value != Long.MIN_VALUE) {
            return Long.valueOf(value);
        }
        return null;
    }

    public static final void showConfirmDialog(final Fragment fragment, String str, String str2, final Function0<Unit> callback) {
        // The listener removes itself on the first "confirm" result, so it fires at most once. It
        // invokes callback only when that result bundle holds confirm=true, and it is tied to the
        // fragment's lifecycle.
        fragment.getChildFragmentManager().setFragmentResultListener("confirm", fragment, (key, bundle) -> { fragment.getChildFragmentManager().clearFragmentResultListener(key); if (bundle.getBoolean("confirm")) callback.invoke(); });
        Pair[] pairArr = {new Pair("message", str), new Pair("confirm_message", str2)};
        KClass kClassA = Reflection.getOrCreateKotlinClass(ConfirmActionBottomSheet.class);
        // The simple class name also serves as the fragment tag passed to show.
        String b2 = kClassA.getSimpleName();
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Context contextRequireContext = fragment.requireContext();
        Bundle bundleA = BundleKt.bundleOf(Arrays.copyOf(pairArr, 2));
        Object fragmentB = FragmentInstantiator.instantiate(kClassA, childFragmentManager.getFragmentFactory(), contextRequireContext.getClassLoader(), bundleA);
        ConfirmActionBottomSheet confirmActionBottomSheet = (ConfirmActionBottomSheet) fragmentB;
        confirmActionBottomSheet.show(fragment.getChildFragmentManager(), b2);
    }

    public static void showAlertDialog(Fragment fragment, int i10, Function0 function0) {
        // Results under "alert_result" are handled by AlertResultListener, which receives the
        // fragment and function0.
        fragment.getChildFragmentManager().setFragmentResultListener("alert_result", fragment, new AlertResultListener(fragment, function0));
        // The title is always the attention string, the subtitle is looked up from resource id
        // i10, and show_negative is passed as true.
        Pair[] pairArr = {new Pair("title", ViewUtils.getString(R.string.attention)), new Pair("subtitle", ViewUtils.getString(i10)), new Pair("show_negative", Boolean.TRUE)};
        KClass kClassA = Reflection.getOrCreateKotlinClass(CustomAlertDialog.class);
        String b2 = kClassA.getSimpleName();
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Context contextRequireContext = fragment.requireContext();
        Bundle bundleA = BundleKt.bundleOf(Arrays.copyOf(pairArr, 3));
        Object fragmentB = FragmentInstantiator.instantiate(kClassA, childFragmentManager.getFragmentFactory(), contextRequireContext.getClassLoader(), bundleA);
        CustomAlertDialog customAlertDialog = (CustomAlertDialog) fragmentB;
        customAlertDialog.show(fragment.getChildFragmentManager(), b2);
    }
}
