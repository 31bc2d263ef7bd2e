package appbar

import ru.cybenia.app.global.ui.view.Toolbar

/** Toolbar of a service screen: withFinance keeps the price text shown, withCalendar the additional button. */
fun Toolbar.styleToolbar(withFinance: Boolean, withCalendar: Boolean) {
    if (!withFinance) additionalText = null
    additionalButtonVisible = withCalendar
}
