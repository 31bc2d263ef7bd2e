/*
 * Shows the details of one booked service full screen, with a Moxy presenter doing the loading and
 * the actions. onCreate copies the trip id, cost and service id from the arguments into the
 * presenter, and onViewCreated sets up the toolbar and the price. The presenter then calls
 * populateService, which fills in the tariff, the date, the status, the passenger list and the
 * action buttons. An action button opens a confirmation dialog, and confirming it calls the
 * presenter, which drives the progress methods below. A ticket download first stores the selected
 * ticket id on the presenter, then checks storage permission, so presenter.downloadTicket always
 * finds that id set.
 */
package ru.cybenia.app.ui.fragment.service

import app.passenger.items.ServiceActionButtons.populateActionButtons
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.ui.bottomsheet.BaseFragment
import bindings.fragmentViewBinding
import com.mikepenz.fastadapter.FastAdapter
import app.task.PriceFormatter
import app.task.ViewUtils
import app.ui.decoration.SpacingItemDecoration
import delegates.ItemAdapterDelegate
import delegates.UsefulState
import app.trip.ExportFormat
import extensions.LocaleHolder
import extensions.setVisible
import app.files.FileUtils
import fragments.FragmentInstantiator
import helpers.fromHtml2
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import hooks.ViewClickHook
import insets.applyInsets
import app.ui.cyronor.PassengerItem
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentTripCyronorDetailBinding
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceActionType
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService
import ru.cybenia.app.presentation.service.cyronor.CyroNorServicePresenter
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment
import app.update.formatDuration
import app.cyronor.CyroNorServiceView

/**
 * Экран деталей билета "Аэроэкспресс".
 */
class CyroNorServiceFragment : BaseFragment(R.layout.fragment_trip_cyronor_detail), CyroNorServiceView {

	@InjectPresenter
	lateinit var presenter: CyroNorServicePresenter

	/**
	 * Registered as a field because AndroidX requires result launchers to be registered before the
	 * fragment is created. The download starts only when every requested permission was granted;
	 * any denial ends the flow with no message.
	 */
	val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
		ActivityResultContracts.RequestMultiplePermissions()
	) { permissions ->
		if (permissions.values.all { it }) presenter.downloadTicket()
	}
	override fun getWindowMode() = BaseFragment.WindowMode.FULLSCREEN

	val tripDetailsScreen = ServiceActionButtonBackground.TripDetailsScreen.INSTANCE

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The cost arrives as a double. BigDecimal.valueOf goes through the double's shortest
		// string, so 150.5 becomes 150.5 and not a long binary expansion. A missing "cost" key
		// gives 0.0, which becomes zero.
		fun Bundle.getCost() = BigDecimal.valueOf(getDouble("cost"))
		// With no arguments the presenter keeps its own defaults. A missing id key gives 0L.
		arguments?.apply {
			presenter.tripId = getLong("trip_id")
			presenter.cost = getCost()
			presenter.serviceId = getLong("service_id")
		}
	}

	override fun populateService(service: CyroNorService) {
		binding.apply {
			with(service) {
				tvFareTitle.text = tariffName
				tvFareDescription.text = fromHtml2(tariffDescription)
				serviceDatesView.text = DateTimeFormatter.ofPattern("dd.MM", LocaleHolder.currentLocale()).format(tripDate)
				// A remaining duration of exactly zero is not negative, so it still counts as
				// unexpired.
				val isExpired = cancellationExpiresInDuration(presenter.cancellationPeriod).isNegative
				// The countdown text is shown only for a RESERVED service whose cancellation
				// window is still open.
				serviceTime.setVisible(status == ServiceStatus.RESERVED && !isExpired)
				if (!isExpired) serviceTime.text = cancellationExpiresInDuration(presenter.cancellationPeriod).formatDuration(resources)
				val currentStatus = status
				ViewUtils.applyTint(binding.serviceStatus, currentStatus.color)
				// RESERVED picks one of two texts depending on expiry. Every other status uses its
				// own title resource.
				binding.tvBookingStatus.text = when (currentStatus) {
					ServiceStatus.RESERVED -> ViewUtils.getString(if (isExpired) R.string.service_reserve_expired else R.string.service_reserve_expires_in)
					else                   -> ViewUtils.getString(currentStatus.titleRes)
				}
				// Each ticket becomes one list item. The download callback stores the ticket id as
				// an Int before the permission check, because downloadTicket reads it from the
				// presenter.
				passengerItemAdapter.setNewList(tickets.map { ticket ->
					PassengerItem(
												ticket,
												onDownloadTicketClick = {
													presenter.selectedTicketId = ticket.id.toInt()
													if (isStoragePermissionGranted()) presenter.downloadTicket()
													else showAlertDialog(R.string.request_permission_read_external_storage_trip_file) {
														// Runs only after the user confirms the explanation
														// dialog.
														StoragePermissionRequester(this@CyroNorServiceFragment).invoke()
													}
												},
												onAlleVoViolationClick = { alleVoRestrictions ->
													val fragmentClass = AlleVoViolationsBottomSheetFragment::class
													val tag = fragmentClass.qualifiedName
													val fragmentManager = childFragmentManager
													val context = requireContext()
													val args = bundleOf("travel_policy" to alleVoRestrictions)
													(FragmentInstantiator.instantiate(fragmentClass, fragmentManager.fragmentFactory, context.classLoader, args)
														as AlleVoViolationsBottomSheetFragment)
														.show(childFragmentManager, tag)
												},
												isDownloadPdfEnable = status == ServiceStatus.TICKED
					)
				})
				// Sends clicks on the download_pdf view inside an item to that item's own download
				// callback.
				passengerFastAdapter.eventHooks.add(
					ViewClickHook<PassengerItem>(R.id.download_pdf) { item -> item.onDownloadTicketClick(item) }
				)
				// Opening is handed to CyroNorTicketOpenAction. Returning true marks the click as
				// consumed.
				passengerFastAdapter.onClickListener = { v, _, item, position -> app.service.actions.CyroNorTicketOpenAction(this@CyroNorServiceFragment).invoke(v, item, position); true }
				recyclerViewPassengers.run {
					adapter = passengerFastAdapter
					addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
				}
				// Builds the buttons from the service's actions and approval status. Every button
				// click goes back to cyroNorServiceActionClickListener.
				populateActionButtons(
					tripDetailsScreen,
					binding.serviceActionButtons,
					actions,
					serviceApprovalStatus,
					true,
					this@CyroNorServiceFragment::cyroNorServiceActionClickListener
				)
			}
		}

	}

	/**
	 * Issue, auto-cancel and annul each ask for confirmation first, and the presenter is called
	 * only if the user confirms. Any other action type does nothing here.
	 */
	private fun cyroNorServiceActionClickListener(action: ServiceAction) {
		when (action.actionType) {
			ServiceActionType.ISSUE                   -> {
				showConfirmDialog(
					message = ViewUtils.getString(R.string.service_checkout_confirmation_new),
					actionText = ViewUtils.getString(R.string.service_checkout),
					action = { presenter.issueService() },
				)
			}
			ServiceActionType.CYRONOR_CANCEL_AUTO -> {
				showConfirmDialog(
					message = ViewUtils.getString(R.string.service_cancel_confirmation_new),
					actionText = ViewUtils.getString(R.string.service_cancel),
					action = { presenter.cancelService() },
				)
			}
			ServiceActionType.ANNULATE                -> {
				showConfirmDialog(
					message = ViewUtils.getString(R.string.service_annul_confirmation_new),
					actionText = ViewUtils.getString(R.string.service_annul_execute),
					action = { presenter.annulService() },
				)
			}
			else                                      -> Unit
		}
	}

	override fun openPdf(fileName: String) {
		FileUtils.openFile(requireContext(), fileName, ExportFormat.PDF)
	}

	/**
	 * A parent listening on "key_order_changed" receives a bundle whose flag is true and can
	 * refresh from it.
	 */
	override fun onOrderChanged() {
		setFragmentResult("key_order_changed", bundleOf("key_order_changed_true" to true))
	}

	override fun showProgress() {
		binding.progressView.show(false)
	}

	/**
	 * Hides both indicators, so one call ends either kind of progress.
	 */
	override fun hideProgress() {
		binding.progressView.hide()
		binding.bookingProgressView.hide(false)
	}

	/**
	 * Runs on the view's lifecycle scope, so the one-second wait is cancelled if the view is
	 * destroyed. reset clears the state left by an earlier countdown before the success title is
	 * shown.
	 */
	override fun showAutoCancelSuccessProgress() {
		viewLifecycleOwner.lifecycleScope.launch {
			binding.bookingProgressView.run {
				reset()
				show(true)
				setTitleText(ViewUtils.getString(R.string.service_action_success))
				setSubtitleText("")
			}
			// Keeps the success state visible for 1000 ms before it is hidden.
			delay(1000L)
			binding.bookingProgressView.hide(false)
		}
	}

	/**
	 * The countdown runs on the fragment's lifecycle scope. launchWhenStarted suspends it while
	 * the fragment is below STARTED.
	 */
	override fun showIssueServiceProgress() {
		binding.bookingProgressView.run {
			show(true)
			setTitleText(ViewUtils.getString(R.string.service_checkout_in_progress))
			setSubtitleText(ViewUtils.getString(R.string.service_action_in_progress_subtitle))
			lifecycleScope.launchWhenStarted { startCountDown() }
		}
	}

	/**
	 * Same flow as issuing, with the cancel title and the second subtitle.
	 */
	override fun showCancelServiceProgress() {
		binding.bookingProgressView.run {
			show(true)
			setTitleText(ViewUtils.getString(R.string.service_cancel_in_progress_new))
			setSubtitleText(ViewUtils.getString(R.string.service_action_in_progress_subtitle_2))
			lifecycleScope.launchWhenStarted { startCountDown() }
		}
	}

	/**
	 * Same flow as issuing, with the annul title.
	 */
	override fun showAnnulServiceProgress() {
		binding.bookingProgressView.run {
			show(true)
			setTitleText(ViewUtils.getString(R.string.service_annul_in_progress_new))
			setSubtitleText(ViewUtils.getString(R.string.service_action_in_progress_subtitle))
			lifecycleScope.launchWhenStarted { startCountDown() }
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.apply {
			toolbar.applyInsets(top = true)
			// Gives the action buttons window insets, in addition to the top inset on the toolbar.
			applyWindowInsets(view, serviceActionButtons)
			toolbar.run {
				setBackButtonVisible(true)
				// Back navigation goes through the activity's dispatcher, so any registered back
				// callbacks still run.
				setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
				setTitle(R.string.service_details)
				presenter.run {
					val currency = currencySymbol
					val cost = PriceFormatter.format(cost, false)
					// For "$" the currency comes first in the no-space format. Every other
					// currency is passed after the amount to the spaced format.
					additionalText = if (currency == "$") ViewUtils.getFormattedString(R.string.price_formatted_no_white_space, currency, cost)
					else ViewUtils.getFormattedString(R.string.price_formatted, cost, currency)
				}
			}
		}
	}


	val binding by fragmentViewBinding(FragmentTripCyronorDetailBinding::bind)

	val passengerItemAdapter by ItemAdapterDelegate<PassengerItem>()
	/**
	 * Wraps passengerItemAdapter, so setNewList on that adapter changes what the recycler shows.
	 */
	val passengerFastAdapter by UsefulState { FastAdapter.with(passengerItemAdapter) }

	companion object

}
