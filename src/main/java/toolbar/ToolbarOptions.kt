package toolbar

import ru.cybenia.app.global.ui.view.Toolbar

/** Toolbar options of a detail screen: showExpander shows the toolbar's additional (expand) button. */
fun Toolbar.setOptions(showExpander: Boolean = false) {
    additionalButtonVisible = showExpander
}
