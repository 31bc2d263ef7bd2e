/*
 * Drives a full-screen form for adding a CyroNor service to a trip, where the user picks a fare
 * and a date. Each choice is copied into the presenter's filter, and applyFilter is called after
 * it. onCreate reads the trip dates, passengers and trip id from the arguments and builds the
 * first filter before onViewCreated wires the clicks. onResume subscribes the presenter to date,
 * fare and company bus events, and onPause unsubscribes it, so it only gets them while the
 * fragment is resumed. The presenter calls back through the view methods to toggle progress and
 * the select button.
 */
package ru.cybenia.app.ui.fragment.variant.additional.cyronor

import app.cyronor.view.CyroNorView
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.ui.bottomsheet.BaseFragment
import app.update.formatDateWithLocale
import app.module.SearchParam
import app.locale.LocalizedStrings as LocaleManager
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentAdditionalCyronorBinding
import ru.cybenia.app.domain.model.params.CyroNorFilter
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare
import ru.cybenia.app.presentation.service.create.additional.cyronor.AdditionalServiceCyroNorPresenter
import viewbinding.viewBinding as bindings
import extensions.gone
import extensions.hide
import extensions.visible
import java.time.LocalDate
import app.ui.click2.ActionClickListener
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.ui.fragment.selector.CyroNorFareSelectorBottomSheetFragment

class AdditionalServiceCyroNorFragment :
    BaseFragment(R.layout.fragment_additional_cyronor),
    CyroNorView {

    @InjectPresenter
    lateinit var presenter: AdditionalServiceCyroNorPresenter

    val binding by bindings(FragmentAdditionalCyronorBinding::bind)

    override fun getWindowMode() = BaseFragment.WindowMode.FULLSCREEN

    override fun onCyroNorSelected(fare: CyroNorFare) {
        // Kept on the presenter so the fare selector can mark it when opened again.
        presenter.selectedFare = fare
        binding.serviceTypeAdditionalView.text = fare.name
        // copy on a null filter leaves it null, so the fare is then only in selectedFare. onCreate
        // sets the filter, so it is normally present here.
        presenter.filter = presenter.filter?.copy(
            fareId = fare.id,
            fareMaxNumber = fare.maxTickets,
            fareIsBusiness = fare.isBusiness,
            fareClassName = fare.name,
            fareInfo = fare.description,
            fareAmount = fare.price,
            cyroNorFare = fare
        )
        presenter.applyFilter()
    }

    override fun populateFiltering(filtering: CyroNorFilter) {
        // A fareId of 0 means no fare is chosen yet, so the labels keep their text. applyFilter
        // still runs either way.
        if (filtering.fareId != 0) {
            binding.apply {
                serviceTypeAdditionalView.text = filtering.fareInfo
                serviceAddDateMainView.text = filtering.formattedDate
            }
        }

        presenter.applyFilter()
    }

    override fun onDateChanged(date: LocalDate) {
        binding.apply {
            // The shown text is day, month and four-digit year joined by dots, formatted in the
            // current app locale.
            presenter.filter = presenter.filter?.copy(
                selectedDate = date,
                formattedDate = date.formatDateWithLocale("dd.MM.yyyy", LocaleManager.getCurrentLocale())
            )
            serviceAddDateMainView.apply {
                text = presenter.filter?.formattedDate
                // Sets the same date action, with id 1, that onViewCreated installs.
                setOnClickListener(ActionClickListener(this@AdditionalServiceCyroNorFragment, 1))
            }
        }
        presenter.applyFilter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Any exception thrown while building the arguments or showing the sheet is swallowed,
            // so the tap then does nothing.
            serviceSelectServiceAdditionalView.setOnClickListener { runCatching { selectCyroNor() } }
            serviceAddDateMainView.setOnClickListener(ActionClickListener(this@AdditionalServiceCyroNorFragment, 1))
            // onCreate runs first, so presenter.passengers already holds the argument list at this
            // point.
            presenter.filter = presenter.filter?.copy(
                passengers = presenter.passengers
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = requireArguments()

        // A missing key gives a null date, since the cast is to a nullable LocalDate.
        presenter.dateFrom = bundle.getSerializable("trip_start_date") as LocalDate?
        presenter.dateTo = bundle.getSerializable("trip_end_date") as LocalDate?

        val list = bundle.getParcelableArrayList<Passenger>("passengers") ?: emptyList()
        // Built from the local list, because presenter.passengers is only assigned just below.
        presenter.filter = CyroNorFilter.generate(presenter.getCompanyId(), list)
        presenter.also {
            it.passengers = list
            // getLong gives 0 when "trip_id" is absent.
            it.orderId = bundle.getLong("trip_id")
        }
    }

    override fun onPause() {
        super.onPause()

        // Undoes all three subscriptions made in onResume.
        presenter.also { it.eventBus.unsubscribe(it) }
    }

    override fun onResume() {
        super.onResume()

        presenter.also {
            it.eventBus.subscribe(SearchParam.DateParam::class, it)
            it.eventBus.subscribe(SearchParam.CyroNorFareParam::class, it)
            it.eventBus.subscribe(SearchParam.CompanyParam::class, it)
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.serviceSelectServiceAdditionalView.isEnabled = enabled
    }

    override fun showProgress() {
        binding.apply {
            // The select button and the progress view swap places while loading; hideProgress
            // swaps them back.
            serviceSelectServiceAdditionalView.gone()
            progressView.visible()
            ProgressView.startShow(progressView)
        }
    }

    override fun hideProgress() {
        binding.apply {
            serviceSelectServiceAdditionalView.visible()
            progressView.hide(true)
            // Pending show callbacks are cancelled so the progress view does not reappear after
            // hiding.
            progressView.cancelCallbacks()
        }
    }

    /** Opens the fare list of the company, the chosen fare marked. */
    fun selectCyroNor() {
        val arguments = Bundle().apply {
            putParcelableArrayList("fare_list", ArrayList(presenter.fareList))
            putLong("trip_id", presenter.orderId)
            putLong("company_id", presenter.getCompanyId())
            putParcelable("selected_fare", presenter.selectedFare)
        }
        // Shown through childFragmentManager, tagged with the selector's simple class name.
        CyroNorFareSelectorBottomSheetFragment().also { it.arguments = arguments }.show(childFragmentManager, CyroNorFareSelectorBottomSheetFragment::class.simpleName)
    }

    companion object
}
