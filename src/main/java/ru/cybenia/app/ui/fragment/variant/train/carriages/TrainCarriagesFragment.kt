/*
 * Lays out the carriage classes of one train as tabs over a ViewPager2. onCreate copies the order
 * id, filter, variant and default class from the arguments into the presenter. The presenter's
 * view state then drives initPager, which builds the pages and tabs, and updateCurrentTab, which
 * opens a page.
 */
package ru.cybenia.app.ui.fragment.variant.train.carriages

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.avia.filter.TrainCarriagesPagerAdapter
import app.ui.bottomsheet.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import moxy.ktx.moxyPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.domain.model.variant.train.TorraVan
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.global.ui.view.Toolbar
import ru.cybenia.app.presentation.variant.train.carriages.TrainCarriagesPresenter
import train3.TorraVanView

/** The carriages of one train: a tab per carriage class (TrainCarriagesPageFragment pages), opened on the class tapped in the list. */
class TrainCarriagesFragment : BaseFragment(R.layout.fragment_variant_train_carriages), TorraVanView {

    val presenter by moxyPresenter { TrainCarriagesPresenter() }

    private val viewPager get() = requireView().findViewById<ViewPager2>(R.id.viewPager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The order id is written through the presenter's first delegated property.
        presenter.events.setValue(presenter, TrainCarriagesPresenter.tripId[0], args.getLong("order_id"))
        presenter.filter = args.getParcelable("filtering")
        presenter.variant = args.getParcelable("variant")
        // Null when the argument is absent; otherwise CarriageClass.get maps the string to a
        // class.
        presenter.carriageClass = args.getString("default_carriage_class")?.let { CarriageClass.get(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setBackButtonVisible(true)
            setNavigationOnClickListener { viewModel.back() }
            // The title is the variant's code, from and to, joined as "code from → to"; without a
            // variant the title is left as it is.
            presenter.variant?.let { setTitleAndSubtitle("${it.code} ${it.from} \u2192 ${it.to}", null) }
        }
    }

    override fun initPager(key: Long, ticketFilter: TrainTicketFilter, variant: TorraVan, carriages: List<CarriageClass>) {
        val pager = viewPager
        // The same carriages list feeds both the pages and the tab titles, so tab i is titled by
        // the class of page i.
        pager.adapter = TrainCarriagesPagerAdapter(this, key, ticketFilter, variant, carriages)
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tabLayout), pager) { tab, position ->
            tab.setText(carriages[position].titleRes)
        }.attach()
    }

    override fun updateCurrentTab(position: Int) {
        // A negative position, such as -1, leaves the current tab; any other position is opened
        // without animation.
        if (position >= 0) viewPager.setCurrentItem(position, false)
    }
}
