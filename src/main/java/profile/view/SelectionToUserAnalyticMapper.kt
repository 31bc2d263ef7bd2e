/*
 * Converts an analytic selection into a UserAnalytic tied to the presenter's selectedCountryId.
 */
package profile.view

import ru.cybenia.app.domain.model.UserProfile.UserAnalytic
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter

class SelectionToUserAnalyticMapper(private val presenter: ProfilePageEditPresenter): Function1<CompanyAnalyticSelection, UserAnalytic> {
    override fun invoke(analyticSelection: CompanyAnalyticSelection): UserAnalytic {
        // A null id falls back to 0, and a null name or value becomes an empty string. The id is
        // read on every call, so later changes to selectedCountryId take effect.
        return UserAnalytic(
            analyticId = analyticSelection.analyticId,
            userId = presenter.selectedCountryId ?: 0,
            analyticName = analyticSelection.name.orEmpty(),
            analyticValue = analyticSelection.analyticValue.orEmpty()
        )
    }
}
