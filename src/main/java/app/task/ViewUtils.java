/*
 * Every string method chooses between the LocalizedStrings tables and Android resources on each
 * call, with no caching, so text switches to the tables as soon as both of their fields are set.
 * Formatted calls pass their arguments through args. Plural calls first map the id and count to a
 * plain string id. Overloads that take a Context, Fragment or Resources use that object only on
 * the resource path. The rest are one-line view changes: visibility, colors resolved through the
 * view's context, icons, alpha, typeface, focus and the keyboard.
 */
package app.task;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.koin.java.KoinJavaComponent;

/** View and string-resource helpers; strings and plurals come from LanguageLoader's tables once loaded, else from the application context that Koin holds (also where a caller hands its own context, fragment or resources). */
public class ViewUtils {
    /**
     * The constructor is protected and empty, so the class is not created from outside, but
     * TextViewUtils can extend it.
     */
    protected ViewUtils() {
    }

    /**
     * If the array holds exactly one element and that element is itself an Object[], the inner
     * array becomes the argument list. For example, {{"A", 2}} becomes {"A", 2}. A lone array
     * argument is therefore always spread, while null and other arrays pass through unchanged.
     */
    private static Object[] args(Object[] a) {
        return a != null && a.length == 1 && a[0] instanceof Object[] ? (Object[]) a[0] : a;
    }

    /**
     * The context is fetched from Koin's global container on every call rather than stored, so
     * Koin must be started with a Context definition before this path runs.
     */
    private static Context ctx() {
        return KoinJavaComponent.get(Context.class);
    }

    private static int color(View v, int colorRes) {
        return ContextCompat.getColor(v.getContext(), colorRes);
    }

    /** Once LanguageLoader has loaded the string tables, a string comes from the chosen language's table (as the app's language setting asks). */
    private static boolean tablesLoaded() {
        // Both fields have to be set; while either is still null, every lookup keeps using Android
        // resources.
        return app.locale.LocalizedStrings.langStringsById != null && app.locale.LocalizedStrings.currentLocale != null;
    }

    public static String getString(int id) {
        return tablesLoaded() ? app.locale.LocalizedStrings.INSTANCE.getLocalizedString(id) : ctx().getString(id);
    }

    public static String getString(int id, Object... a) {
        // Both paths receive the arguments after args has unwrapped them.
        return tablesLoaded() ? app.locale.LocalizedStrings.INSTANCE.formatString(id, args(a)) : ctx().getString(id, args(a));
    }

    public static String getStringRes(int id) { return getString(id); }
    public static String getStringById(int id) { return getString(id); }
    public static String getAppString(int id) { return getString(id); }
    public static String fromStringRes(int id) { return getString(id); }
    public static String resolveName(int id) { return getString(id); }
    public static String resolveString(int id) { return getString(id); }
    public static String getText(int id) { return getString(id); }

    public static String formatString(int id, Object... a) { return getString(id, a); }
    public static String getFormattedString(int id, Object... a) { return getString(id, a); }
    public static String getStringWithArgs(int id, Object... a) { return getString(id, a); }

    /**
     * With tables loaded, the passed Context is not read and the table answers. Otherwise this
     * Context's own resources resolve and format the id, and these can differ from the Koin
     * context, for example in their configuration.
     */
    public static String formatString(Context c, int id, Object... a) { return tablesLoaded() ? getString(id, a) : c.getString(id, args(a)); }
    public static String getFormattedString(Context c, int id, Object... a) { return tablesLoaded() ? getString(id, a) : c.getString(id, args(a)); }
    public static String getFormattedString(android.content.res.Resources r, int id, Object... a) { return tablesLoaded() ? getString(id, a) : r.getString(id, args(a)); }
    public static String getContextString(Context c, int id, Object... a) { return tablesLoaded() ? getString(id, a) : c.getString(id, args(a)); }
    public static String formatContextString(Context c, int id, Object... a) { return tablesLoaded() ? getString(id, a) : c.getString(id, args(a)); }
    public static String formatStringWithNumber(Context c, int id, Object... a) { return tablesLoaded() ? getString(id, a) : c.getString(id, args(a)); }

    /**
     * On the resource path Fragment.getString goes through requireContext, so the fragment must be
     * attached then; with tables loaded the fragment is not touched.
     */
    public static String getFragmentString(Fragment f, int id, Object... a) { return tablesLoaded() ? getString(id, a) : f.getString(id, args(a)); }
    public static String getFormattedString(Fragment f, int id, Object... a) { return tablesLoaded() ? getString(id, a) : f.getString(id, args(a)); }
    public static String formatString(Fragment f, int id, Object... a) { return tablesLoaded() ? getString(id, a) : f.getString(id, args(a)); }
    public static String formatFragmentString(Fragment f, int id, Object... a) { return tablesLoaded() ? getString(id, a) : f.getString(id, args(a)); }

    public static String getResourcesString(Resources r, int id, Object... a) { return tablesLoaded() ? getString(id, a) : r.getString(id, args(a)); }

    /** The string that the chosen language's plural gives this count (LanguageLoader's pluralIdsById: its one/few/other), once loaded. */
    private static Integer pluralForm(int id, int count) {
        // This returns null when the tables are not loaded, when pluralIdsById is null, or when it
        // has no entry for the id; callers then fall back to Android plurals.
        app.locale.LocalizedStrings.PluralIds forms = tablesLoaded() && app.locale.LocalizedStrings.pluralIdsById != null ? app.locale.LocalizedStrings.pluralIdsById.get(id) : null;
        return forms != null ? forms.resolveForQuantity(count) : null;
    }

    public static String getQuantityString(int id, int count, Object... a) {
        Integer form = pluralForm(id, count);
        // The count only picks the form, so on both paths the caller must also pass it in a if the
        // text shows it. The form id is formatted from the tables, since a form exists only once
        // they are loaded.
        return form != null ? getString(form, a) : ctx().getResources().getQuantityString(id, count, args(a));
    }

    public static String getQuantityString(Resources r, int id, int count, Object... a) {
        // When a form exists, this calls the int overload, which resolves the form again; the
        // given Resources are used only when there is no form.
        return pluralForm(id, count) != null ? getQuantityString(id, count, a) : r.getQuantityString(id, count, args(a));
    }

    public static String getPluralString(int id, int count, Object... a) { return getQuantityString(id, count, a); }
    public static String formatPlural(int id, int count, Object... a) { return getQuantityString(id, count, a); }
    public static String formatPluralWith(Resources r, int id, int count, Object... a) { return getQuantityString(r, id, count, a); }

    /**
     * String.valueOf turns null into the text "null".
     */
    public static String formatText(Object o) { return String.valueOf(o); }
    public static String formatTitle(Object o) { return String.valueOf(o); }
    public static String toDisplayText(Object o) { return String.valueOf(o); }
    public static String formatCount(int count) { return String.valueOf(count); }
    public static String formatCount(Resources r, int id, Object... a) { return tablesLoaded() ? getString(id, a) : r.getString(id, args(a)); }
    public static String format(int id, Object... a) { return getString(id, a); }

    /**
     * show, showView and refresh set VISIBLE; hide, hideView and reset set GONE, which frees the
     * view's layout space, while invisible keeps that space.
     */
    public static void show(View v) { v.setVisibility(View.VISIBLE); }
    public static void showView(View v) { show(v); }
    public static void refresh(View v) { show(v); }
    public static void hide(View v) { v.setVisibility(View.GONE); }
    public static void hideView(View v) { hide(v); }
    public static void reset(View v) { hide(v); }
    public static void invisible(View v) { v.setVisibility(View.INVISIBLE); }
    public static void makeInvisible(View v) { invisible(v); }
    /**
     * false maps to GONE, not INVISIBLE.
     */
    public static void setVisible(View v, boolean visible) { v.setVisibility(visible ? View.VISIBLE : View.GONE); }
    public static void setShown(View v, boolean visible) { setVisible(v, visible); }
    public static void setVisibleIf(View v, boolean visible) { setVisible(v, visible); }

    public static void resetText(TextView v) { v.setText(""); }

    /**
     * This replaces the whole background with a flat color, whereas setBackgroundTint keeps the
     * background drawable and tints it.
     */
    public static void setBackgroundColorRes(View v, int colorRes) { v.setBackgroundColor(color(v, colorRes)); }
    /**
     * A colorRes of 0, never a valid resource id, leaves the view unchanged here and in
     * setIndicatorColor, applyColor and applyTint.
     */
    public static void applyBackgroundColor(View v, int colorRes) { if (colorRes != 0) setBackgroundTint(v, colorRes); }
    public static void setBackgroundRes(View v, int drawableRes) { v.setBackgroundResource(drawableRes); }
    public static void setBackgroundTint(View v, int colorRes) { v.setBackgroundTintList(ColorStateList.valueOf(color(v, colorRes))); }
    public static void setIndicatorColor(View v, int colorRes) { if (colorRes != 0) setBackgroundTint(v, colorRes); }
    public static void applyColor(View v, int colorRes) { if (colorRes != 0) setBackgroundTint(v, colorRes); }
    public static void applyTint(View v, int colorRes) { if (colorRes != 0) setBackgroundTint(v, colorRes); }
    public static void setTintColor(View v, int colorRes) { setBackgroundTint(v, colorRes); }

    public static void setTextColorRes(TextView v, int colorRes) { v.setTextColor(color(v, colorRes)); }
    public static void setTextColorResource(TextView v, int colorRes) { setTextColorRes(v, colorRes); }

    public static void setTint(ImageView v, int colorRes) { v.setImageTintList(ColorStateList.valueOf(color(v, colorRes))); }
    public static void setImageTint(ImageView v, int colorRes) { setTint(v, colorRes); }
    public static void setIconRes(ImageView v, int drawableRes) { v.setImageResource(drawableRes); }
    /** A container without an image view shows the icon above its title text (the last text child). */
    public static void setIconRes(android.view.ViewGroup v, int drawableRes) {
        // The first pass checks direct children only, from last to first, so the last ImageView
        // gets the drawable and the method stops there.
        for (int i = v.getChildCount() - 1; i >= 0; i--) {
            View child = v.getChildAt(i);
            if (child instanceof ImageView) { ((ImageView) child).setImageResource(drawableRes); return; }
        }
        // The second pass skips Button, which extends TextView, and puts the drawable in the top
        // compound slot of the last other TextView. If neither pass finds a view, nothing changes.
        for (int i = v.getChildCount() - 1; i >= 0; i--) {
            View child = v.getChildAt(i);
            if (child instanceof TextView && !(child instanceof android.widget.Button)) { ((TextView) child).setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0); return; }
        }
    }

    public static void applyStyle(View v) { v.setAlpha(0.5f); }
    public static void clearStyle(View v) { v.setAlpha(1f); }
    public static void applyAvatarStyle(TextView v) { v.setTypeface(Typeface.DEFAULT_BOLD); }

    public static void clearFocus(View v) { v.clearFocus(); }

    public static void hideKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The manager can be null, so the call is guarded; flag 0 hides the keyboard with no extra
        // conditions.
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
