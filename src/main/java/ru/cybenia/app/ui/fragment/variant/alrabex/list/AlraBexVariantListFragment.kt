package ru.cybenia.app.ui.fragment.variant.alrabex.list

import android.os.Bundle
import android.view.View
import app.alrabex.AlraBexVariantItem
import app.alrabex.list.AlraBexVariantClickAction
import app.alrabex.list.AlraBexVariantListRefreshAction
import app.navigation2.AppNavigator
import app.service.alrabex.AlraBexVariantListView
import app.ui.bottomsheet.BaseFragment
import app.ui.decoration.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import extensions.setVisible
import insets.applyInsets
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentVariantBusListBinding
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexDetailedFilter
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter
import ru.cybenia.app.ui.fragment.variant.alrabex.filter.AlraBexDetailedFilterFragment
import screens.createScreen
import viewbinding.viewBinding

/** The halls found for the service form's airport and date; a tapped hall opens its details. */
class AlraBexVariantListFragment : BaseFragment(R.layout.fragment_variant_bus_list), AlraBexVariantListView {

    @InjectPresenter
    lateinit var presenter: AlraBexVariantListPresenter

    val binding by viewBinding(FragmentVariantBusListBinding::bind)

    private val itemAdapter = ItemAdapter<IItem<*>>()
    private val fastAdapter = FastAdapter.with(itemAdapter)
    private var detailedFilter: AlraBexDetailedFilter? = null

    /** The flow's navigator, through which a tapped hall opens its details. */
    fun getPresenterNav(): AppNavigator = viewModel

    fun getPresenterFilter(): AlraBexVariantListPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        presenter.tripId = args.getLong("trip_id")
        presenter.filtering = args.getParcelable("filtering")!!
        val openDetails = AlraBexVariantClickAction(this)
        fastAdapter.onClickListener = { view, adapter, item, position -> openDetails.invoke(view, adapter, item, position) as Boolean }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyInsets(top = true)
        view.applyInsets(bottom = true)
        with(binding.toolbar) {
            setBackButtonVisible(true)
            setTitle(presenter.filtering.airport?.airportName.orEmpty())
            setNavigationOnClickListener { viewModel.back() }
            addActionButton(R.drawable.ic_filter, null, null, null, 8) { openDetailedFilter() }
        }
        with(binding.variantRecyclerView) {
            adapter = fastAdapter
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.baseline_grid_10dp, 1))
        }
        val retry = AlraBexVariantListRefreshAction(this)
        binding.retryButton.setOnClickListener { retry.invoke() }
    }

    private fun openDetailedFilter() {
        val filter = detailedFilter ?: return
        viewModel.navigateTo(AlraBexDetailedFilterFragment::class.createScreen("filter" to filter))
    }

    /** Searches again with the same filter. */
    override fun refresh() {
        presenter.reload()
    }

    override fun initDetailedFiltering(alraBexDetailedFilter: AlraBexDetailedFilter, withGroups: Boolean) {
        detailedFilter = alraBexDetailedFilter.takeIf { withGroups }
    }

    override fun populateVariants(list: List<AlraBexVariant>) {
        binding.emptyContainer.setVisible(false)
        itemAdapter.setNewList(list.map { AlraBexVariantItem(it) })
    }

    override fun resultIsEmpty() {
        itemAdapter.clear()
        binding.emptyTextView.setText(R.string.variants_not_found)
        binding.emptyContainer.setVisible(true)
    }

    override fun showProgress() {
        binding.emptyContainer.setVisible(false)
        binding.progressView.show(false)
    }

    override fun hideProgress() = binding.progressView.hide(false)
}
