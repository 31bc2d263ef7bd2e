/*
 * Loads the user's profile, then in a coroutine on the presenter's scope loads the company's
 * details and pushes them into the search params store, the presenter and each search filter, and
 * from there starts a further coroutine that fetches the company's services for the view's list.
 * Each failed step turns its error into a message through the error handler, tagged with the use
 * case's name, and ends only that branch. The passenger or employee part of the view is filled
 * right after the profile arrives, without waiting for the company chain.
 */
package ui.travel

import app.module.SearchParam
import either.Either
import either.value
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter

suspend fun loadProfileInfo(presenter: AdditionalServicesPresenter) {
    // The profile is looked up by the presenter's userId, independent of anything in the company
    // flow.
    val result = presenter.getUserProfileUseCase.value.invoke(presenter.userId)
    when (result) {
        is Either.Left -> {
            // The second argument names the failing use case for the error handler; on this path
            // no presenter field is changed and no company request starts.
            val message = presenter.errorHandler.awaitErrorMessage(result.value, "getUserProfileUseCase")
            presenter.showError(message)
        }
        is Either.Right -> {
            val profile = result.value
            presenter.isUser = profile.isUser
            profile.isCoordinator

            // isUser and userProfile are set before the launch below, so code running later in
            // this call sees the new profile.
            presenter.userProfile = profile

            // launch returns at once, so the isUser branch at the bottom runs before the company
            // details are loaded.
            presenter.presenterScope.launch {
                presenter.viewState.showProgress()

                // The company is requested by presenter.companyId, while the services request
                // below uses the id taken from the returned details.
                val companyResult = presenter.getCompanyDetailsUseCase.value.invoke(presenter.companyId)
                when (companyResult) {
                    is Either.Left -> {
                        val message = presenter.errorHandler.awaitErrorMessage(companyResult.value, "getCompanyDetailsUseCase")
                        presenter.showError(message)
                    }
                    is Either.Right -> {
                        val companyDetails = companyResult.value
                        // The store gets the company before the presenter's own company field and
                        // filters are updated.
                        presenter.searchParamsStore.update(SearchParam.CompanyParam(companyDetails))

                        presenter.company = companyDetails

                        // Every search filter takes the company's id, name and travel policy flag
                        presenter.additionalServiceFilter = presenter.additionalServiceFilter.copy(
                                companyDetails.id,
                                companyDetails.name,
                                companyDetails.hasAlleVo
                        )
                        presenter.aviaTicketFilter = presenter.aviaTicketFilter.copy(
                                companyDetails.id,
                                companyDetails.name,
                                companyDetails.hasAlleVo
                        )
                        presenter.trainTicketFilter = presenter.trainTicketFilter.copy(
                                companyDetails.id,
                                companyDetails.name,
                                companyDetails.hasAlleVo
                        )
                        presenter.hotelSearchFilter = presenter.hotelSearchFilter.copy(
                                companyDetails.id,
                                companyDetails.name,
                                companyDetails.hasAlleVo
                        )
                        presenter.transferSearchFilter = presenter.transferSearchFilter.copy(
                                companyDetails.id,
                                companyDetails.name,
                                companyDetails.hasAlleVo
                        )
                        presenter.busTicketFilter = presenter.busTicketFilter.copy(
                                companyDetails.id,
                                companyDetails.name,
                                companyDetails.hasAlleVo
                        )
                        presenter.cyroNorFilter = presenter.cyroNorFilter.copy(
                                companyDetails.id,
                                companyDetails.name,
                                companyDetails.hasAlleVo
                        )

                        presenter.viewState.populateCompany(companyDetails)

                        val companyId = companyDetails.id
                        // The services request runs in its own coroutine that is not awaited here,
                        // so hideProgress below can run before the services arrive.
                        presenter.presenterScope.launch {
                            val servicesResult = presenter.getServiceUseCase.value.invoke(companyId)
                            val viewStateUI = presenter.viewState
                            when (servicesResult) {
                                is Either.Left -> {
                                    val message = presenter.errorHandler.awaitErrorMessage(servicesResult.value, "getServiceUseCase")
                                    presenter.showError(message)
                                }
                                is Either.Right -> {
                                    viewStateUI.filterServiceList(servicesResult.value)
                                }
                            }
                        }
                    }
                }

                // Reached after both success and failure of the company request, so the progress
                // indicator is hidden either way.
                presenter.viewState.hideProgress()
            }

            // A plain user is shown as the selected employee with their own profile; otherwise the
            // presenter's current passengers are shown.
            if (presenter.isUser) {
                presenter.viewState.employeeSelected(profile, presenter.isUser)
            } else {
                presenter.viewState.populatePassengers(presenter.passengers)
            }
        }
    }
}
