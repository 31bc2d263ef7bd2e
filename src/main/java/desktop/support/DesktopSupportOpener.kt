package desktop.support

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.desktop.GetSupportLinksUseCase
import app.profile.usecase.GetUserProfileUseCase
import either.Either
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.model.CompanyManager
import ru.cybenia.app.ui.fragment.desktop.support.DesktopSupportBottomSheetFragment

/**
 * The desktop toolbar's support button: loads the support links and the user's company manager (as the More tab's
 * support load pairs them) and shows them in DesktopSupportBottomSheetFragment, whose arguments they are.
 */
class DesktopSupportOpener(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val koin = GlobalContext.get()
            val links = koin.get<GetSupportLinksUseCase>()() as? Either.Right ?: return@launch
            val manager = (koin.get<GetUserProfileUseCase>()(null) as? Either.Right)?.value?.manager ?: CompanyManager.generateItem()
            DesktopSupportBottomSheetFragment().apply { arguments = bundleOf("support_links" to links.value, "manager" to manager) }
                .show(fragment.childFragmentManager, DesktopSupportBottomSheetFragment::class.java.name)
        }
    }
}
