/*
 * Handles a tap on a language row. It shows loading on the presenter's view, then launches
 * applyLanguage with the chosen Language, so the tap returns before the language change finishes.
 */
package app.selector.items

import app.digest.ui.ListDigestItem
import app.presentation.views.applyLanguage
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.domain.model.Language
import ru.cybenia.app.ui.fragment.selector.LanguageSelectorBottomSheetFragment

@Suppress()
internal class LanguageItemClick(
    val `fragment`: LanguageSelectorBottomSheetFragment,
) : Lambda<Unit>(1), Function1<ListDigestItem, Unit> {
  override operator fun invoke(item: ListDigestItem) {
    val presenter = fragment.presenter
    val language = item.model.payload as Language
    presenter.viewState.showLoading()
    // Running in presenterScope ties the work to the presenter, and it is cancelled along with
    // that scope.
    presenter.presenterScope.launch {
      presenter.applyLanguage(language)
    }
  }
}
