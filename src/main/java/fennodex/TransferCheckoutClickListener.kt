/*
 * Routes clicks on the transfer checkout screen through the fragment's presenter. Two action codes
 * register an event bus listener and then open a selector bottom sheet, built through
 * FragmentInstantiator from a bundle of arguments. Any other code checks the presenter's filled-in
 * state and then launches either a booking coroutine or a trip-attach coroutine in the presenter
 * scope. Each step fetches the presenter again through requirePresenter, so the fragment must have
 * a presenter when the click arrives. When the check fails, one of two messages is shown through
 * the presenter's notifier.
 */
package fennodex

import fragments.FragmentInstantiator
import android.view.View
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.variant.transfer.TransferVariantPlace
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment
import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment
import app.module.SearchParam

// action: 0 opens the employee selector, 1 opens the date selector, anything else submits the checkout
class TransferCheckoutClickListener(
	private val fragment: TransferVariantCheckoutFragment,
	private val action: Int
) : View.OnClickListener {
	
	override fun onClick(
		view: View
	) {
		when (action) {
			0 -> {
				// The session controller is removed from the event bus before it is subscribed to
				// user profile params, so its registration is redone on every tap.
				fragment
					.requirePresenter()
					.eventBus
					.unsubscribe(
						paramListener = fragment.requirePresenter().sessionController
					)
				
				fragment
					.requirePresenter()
					.eventBus
					.subscribe(
						paramClass = SearchParam.UserProfileParam::class,
						paramListener = fragment.requirePresenter().sessionController
					)
				
				val bottomSheetClass = EmployeeSelectorBottomSheetFragment::class
				// The employee selector gets the current filter's company id and, as a LongArray,
				// the ids of the passengers already on the presenter. That array is empty when
				// there are no passengers.
				val bottomSheetParams = arrayOf<Pair<String, Any?>>(
					"company_id" to
							fragment.requirePresenter().searchFilter.companyId,
					"only_active" to
							false,
					"is_allowed_to_add" to
							false,
					"is_new_trip" to
							false,
					"employees_ids" to
							(fragment.requirePresenter().passengers.map
							{
								it.passengerId
							}.toLongArray())
				)
				val tag = bottomSheetClass.qualifiedName
				val childFragmentManager = fragment.childFragmentManager
				val context = fragment.requireContext()
				// bundleOf spreads the pairs into a Bundle. The sheet is created through the child
				// manager's fragment factory and shown in the child fragment manager, so it
				// belongs to this fragment and not to the activity.
				val bundle = bundleOf(*bottomSheetParams)
				
				(FragmentInstantiator.instantiate(
					bottomSheetClass,
					childFragmentManager.fragmentFactory,
					context.classLoader,
					bundle
				) as EmployeeSelectorBottomSheetFragment).show(fragment.childFragmentManager, tag)
			}
			
			1 -> {
				// The booking subscriber is registered for DateParam events before the calendar
				// opens.
				fragment
					.requirePresenter()
					.eventBus
					.subscribe(
						paramClass = SearchParam.DateParam::class,
						paramListener = fragment.requirePresenter().bookingSubscriber
					)
				
				val bottomSheetClass = CalendarSelectorBottomSheetFragment::class
				// default_date is the departure date as an epoch-day Long, or null when no
				// departure date is set. multi_point_index is fixed at 0.
				val bottomSheetParams = arrayOf<Pair<String, Any?>>(
					"default_date" to
							fragment.requirePresenter().departureDate?.toEpochDay(),
					"service_type" to
							ServiceType.UNKNOWN,
					"multi_point_index" to
							0
				)
				val tag = bottomSheetClass.qualifiedName
				val childFragmentManager = fragment.childFragmentManager
				val context = fragment.requireContext()
				val bundle = bundleOf(*bottomSheetParams)
				
				(FragmentInstantiator.instantiate(
					bottomSheetClass,
					childFragmentManager.fragmentFactory,
					context.classLoader,
					bundle
				) as CalendarSelectorBottomSheetFragment).show(fragment.childFragmentManager, tag)
			}
			
			else -> {
				fragment.requirePresenter().apply {
					// searchKeys is the email and the currency symbol joined with no separator;
					// for example, "x" and "€" give "x€".
					this.searchFilter = this.searchFilter.copy(
						searchKeys = listOf(
							this.email,
							this.currencySymbol
						).joinToString("")
					)
					
					// transferVariant may be null. Then both place types are null, neither is in
					// listForAdditionalInfo, and the start, finish and drop-off checks all pass.
					this.transferVariant.let
					{
						val profile = userProfile
						val selectedKeys = analyticSelections.keys
						
						val startPlaceType = it?.startPlace?.type
						val finishPlaceType = it?.finishPlace?.type
						
						// A trip counts as chosen unless it is a new trip and one of these holds:
						// while loading, no pre-approved trip is selected; when not loading, the
						// profile is missing or some trip id has no analytic selection.
						val isTripChosen = !(isNewTrip && (
								if (isLoading)
									searchFilter.selectedPreApprovedTrip == null
								else
									profile == null || !selectedKeys.containsAll(tripIds)
								))
						
						// Departure and return dates are both required only when checkout is
						// enabled for a new trip. Otherwise this check passes.
						val isDatesChosen = if (isCheckoutEnabled && isNewTrip)
							(departureDate != null) && (returnDate != null)
						else
							true
						
						val isStartInfoChosen = when (startPlaceType) {
							in TransferVariantPlace.TransferVariantType.listForAdditionalInfo -> {
								// For start places needing extra info, both parts of the pair set
								// by the start-info watchers must be non-blank.
								val (startFlightNumberOrTrainNumber, startPlaceName) = searchFilter.startInfo.info
								
								startFlightNumberOrTrainNumber.isNotBlank() && startPlaceName.isNotBlank()
							}
							
							else ->
								true
						}
						
						val isFinishInfoChosen = when (finishPlaceType) {
							in TransferVariantPlace.TransferVariantType.listForAdditionalInfo ->
							{
								when (finishPlaceType)
								{
									// An airport finish needs only the first part of the pair, and
									// the place name may stay blank.
									TransferVariantPlace.TransferVariantType.AIRPORT ->
									{
										searchFilter.finishInfo.info.let
										{ info ->
											val (finishFlightNumberOrTrainNumber, _) = info
											finishFlightNumberOrTrainNumber.isNotBlank()
										}
									}
									
									else ->
									{
										// Other finish types needing extra info require both parts
										// to be non-blank.
										searchFilter.finishInfo.info.let
										{ info ->
											val (finishFlightNumberOrTrainNumber, finishPlaceName) = info
											finishFlightNumberOrTrainNumber.isNotBlank() and finishPlaceName.isNotBlank()
										}
									}
								}
							}
							
							else ->
								true
						}
						
						// A drop-off date and time are required only when both the start and the
						// finish place types need extra info.
						val isDropOffDateChosen = when (finishPlaceType in TransferVariantPlace.TransferVariantType.listForAdditionalInfo) {
							true ->
								if (startPlaceType in TransferVariantPlace.TransferVariantType.listForAdditionalInfo)
									dropoffDate != null && dropoffTime != null
								else
									true
							
							false ->
								true
						}
						
						// Every check must pass, including pickup date and time and a non-blank
						// responsible person and contact phone. A new trip is booked and an
						// existing one is attached, each in a presenter-scope coroutine, so
						// onClick returns at once.
						if (isTripChosen
							&& pickupDate != null
							&& pickupTime != null
							&& isStartInfoChosen
							&& isFinishInfoChosen
							&& isDropOffDateChosen
							&& searchFilter.responsiblePerson.isNotBlank()
							&& searchFilter.contactPhone.isNotBlank()
							&& isDatesChosen
						) {
							if (isNewTrip) {
								presenterScope.launch {
									bookTransfer()
								}
							} else {
								presenterScope.launch {
									attachToTrips()
								}
							}
						} else if (isLoading && searchFilter.selectedPreApprovedTrip == null && !isSubmitting) {
							notifier.showMessage(
								R.string.trip_approved_not_found
							)
						} else {
							notifier.showMessage(
								R.string.message_trip_create_fields_invalid
							)
						}
					}
				}
			}
		}
	}
}
