/*
 * Shows a trip's passengers with their taxi vouchers, swapping in two shimmer placeholders while
 * loading. onCreate copies the launch arguments into the injected presenter, and the list
 * callbacks later read those values. populatePassengers groups the presenter's vouchers by
 * passenger. Tapping a voucher or a passenger's action button opens a voucher bottom sheet in the
 * child fragment manager, first removing any sheet already shown under the same tag. While the
 * acceptation state is WAITING, both paths show an error message instead of opening a sheet.
 */
package ru.cybenia.app.ui.fragment.trips.details.taxi

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.bottomsheet.BaseFragment
import app.ui.decoration.SpacingItemDecoration
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import hooks.ViewClickHook
import insets.applySystemBarInsets
import fragments.FragmentInstantiator
import app.trip.items.PassengerVouchersItem
import java.time.LocalDate
import ru.cybenia.app.domain.model.service.TaxiVoucher
import moxy.presenter.InjectPresenter
import util.resourceString as localizedString
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentTaxiVoucherListBinding
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherListPresenter
import items.ShimmerItem
import viewbinding.viewBinding
import app.taxi.view.PassengersView

class TaxiVoucherListFragment : BaseFragment(R.layout.fragment_taxi_voucher_list), PassengersView {

    private val binding by viewBinding(FragmentTaxiVoucherListBinding::bind)

    private val itemAdapter by ItemAdapterDelegate<PassengerVouchersItem>()
    private val shimmerItemAdapter by ItemAdapterDelegate<ShimmerItem>()

    @InjectPresenter
    lateinit var presenter: TaxiVoucherListPresenter

    /**
     * Adapter order sets row order, so passenger rows come before any shimmer rows.
     */
    private val fastAdapter by FastAdapterDelegate {
        listOf(itemAdapter, shimmerItemAdapter)
    }

    override fun showProgress() {
        itemAdapter.clear()
        // Clearing the real rows first means only the two placeholders show until hideProgress
        // empties them again.
        shimmerItemAdapter.setNewList(listOf(ShimmerItem(2), ShimmerItem(2)))
    }

    override fun hideProgress() {
        shimmerItemAdapter.clear()
    }

    override fun populatePassengers(passengers: List<Passenger>, currencySymbol: String) {
        itemAdapter.setNewList(passengers.map { passenger ->
            val vouchers = presenter.vouchers.filter { it.userId == passenger.passengerId }
            PassengerVouchersItem(passenger, vouchers, currencySymbol) { userId, voucher ->
                if (presenter.acceptationState != AcceptationState.WAITING) {
                    // Same keys and sources as the bundle built in openVoucher, so both paths
                    // launch the sheet with the same kind of arguments.
                    val args = arrayOf(
                        "trip_id" to presenter.lastUpdateA,
                        "user_id" to userId,
                        "user_phone_number" to passenger.phoneNumber,
                        "voucher" to voucher,
                        "start_date" to presenter.startDate,
                        "end_date" to presenter.endDate
                    )
                    // The class's qualified name is the tag in both this path and openVoucher, so
                    // either path finds and removes a sheet the other opened.
                    val tag = TaxiVoucherBottomSheetFragment::class.qualifiedName
                    // Drop a previously shown sheet before showing a new one
                    childFragmentManager.findFragmentByTag(tag)?.let { existing ->
                        childFragmentManager.beginTransaction().remove(existing).commit()
                    }
                    val fragmentManager = childFragmentManager
                    val context = requireContext()
                    val bundle = bundleOf(*args)
                    (FragmentInstantiator.instantiate(
                        TaxiVoucherBottomSheetFragment::class,
                        fragmentManager.fragmentFactory,
                        context.classLoader,
                        bundle
                    ) as TaxiVoucherBottomSheetFragment).show(childFragmentManager, tag)
                } else {
                    // Reached only while acceptationState is WAITING.
                    presenter.showMessage(localizedString(R.string.service_acceptation_error))
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        presenter.apply {
            // Missing lists fall back to empty, so voucher filtering and passenger lookup find
            // nothing instead of failing.
            passengers = bundle.getParcelableArrayList("passengers") ?: listOf()
            vouchers = bundle.getParcelableArrayList("vouchers") ?: listOf()
            lastUpdateA = bundle.getLong("trip_id")
            // This argument is required: a missing value makes the non-null cast throw during
            // onCreate.
            this.acceptationState = bundle.getSerializable("acceptation_status") as AcceptationState
            lastUpdateB = bundle.getLong("company_id")
            this.loading = bundle.getBoolean("is_user")
            // The dates may be absent and stay null; they are passed on to the sheet as they are.
            this.startDate = bundle.getSerializable("start_date") as LocalDate?
            this.endDate = bundle.getSerializable("end_date") as LocalDate?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applySystemBarInsets(top = true)

        view.applySystemBarInsets(bottom = true)

        binding.recyclerView.apply {
            // Clicks on the actionButton view inside a passenger row go to addFavoriteEvent with
            // that row's passenger id.
            fastAdapter.eventHooks.add(ViewClickHook<PassengerVouchersItem>(R.id.actionButton) { item ->
                presenter.addFavoriteEvent(item.passenger.passengerId)
            })
            adapter = fastAdapter
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, -1))
        }

        binding.toolbar.apply {
            setTitle(R.string.service_yandex_taxi_title)
            isBackButtonVisible = true
            setNavigationOnClickListener { presenter.onBackPressed() }
        }

    }

    /** The add button of a passenger: a new voucher for that passenger, not while the trip waits for acceptation;
     *  without a phone number the passenger's profile opens instead (VoucherListItemAction). */
    private fun TaxiVoucherListPresenter.addFavoriteEvent(userId: Long) {
        // An id with no matching passenger is silently ignored.
        val passenger = passengers.firstOrNull { it.passengerId == userId } ?: return
        when {
            acceptationState == AcceptationState.WAITING -> showMessage(localizedString(R.string.service_acceptation_error))
            // A null voucher opens the sheet for creating a new voucher, not for editing one.
            passenger.phoneNumberCorrect -> openVoucher(passenger, null)
            else -> viewModel.replaceWith(app.module.FragmentNavFactory.profileEditArgs(userId, false, false, lastUpdateB, null, loading, 16))
        }
    }

    /**
     * The back action only calls refresh on the presenter.
     */
    private fun TaxiVoucherListPresenter.onBackPressed() = refresh()

    private fun openVoucher(passenger: Passenger, voucher: TaxiVoucher?) {
        val tag = TaxiVoucherBottomSheetFragment::class.qualifiedName
        // Removes any sheet already under this tag so that two copies are not stacked.
        childFragmentManager.findFragmentByTag(tag)?.let { childFragmentManager.beginTransaction().remove(it).commit() }
        val listPresenter = presenter
        // Built with its constructor rather than FragmentInstantiator; arguments are set before
        // show, so the sheet has them once it is attached.
        TaxiVoucherBottomSheetFragment().apply {
            arguments = bundleOf(
                "trip_id" to listPresenter.lastUpdateA,
                "user_id" to passenger.passengerId,
                "user_phone_number" to passenger.phoneNumber,
                "voucher" to voucher,
                "start_date" to listPresenter.startDate,
                "end_date" to listPresenter.endDate
            )
        }.show(childFragmentManager, tag)
    }

    companion object {
        @JvmField val COMPANION = this
    }
}
