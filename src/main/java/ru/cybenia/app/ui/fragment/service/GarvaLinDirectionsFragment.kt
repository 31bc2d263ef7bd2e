/*
 * Shows an avia service's directions as a list driven by AviaDirectionServicePresenter. onCreate
 * passes the trip and service ids from the arguments to the presenter. onViewCreated sets up the
 * toolbar, whose back button calls router.exit, and attaches a FastAdapter over one ItemAdapter.
 * The presenter then calls populateGarvaLin to replace the rows, and the progress methods, which
 * look the progress view up in the current view on each call.
 */
package ru.cybenia.app.ui.fragment.service

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avia.adapter.AviaVariantItem
import app.ui.avia.GarvaLinView
import app.ui.bottomsheet.BaseFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.avia.GarvaLin
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.global.ui.view.Toolbar
import ru.cybenia.app.presentation.service.avia.direction.AviaDirectionServicePresenter

/** The flights of a booked avia service, one row per direction; opened from the service screen. */
class GarvaLinDirectionsFragment : BaseFragment(R.layout.fragment_garva_lin_directions), GarvaLinView {

    @InjectPresenter
    lateinit var presenter: AviaDirectionServicePresenter

    private val itemAdapter = ItemAdapter<AviaVariantItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, because reading the lateinit presenter before Moxy fills it
        // throws; a missing key reads as 0, and a fragment with no arguments makes
        // requireArguments throw.
        presenter.tripId = requireArguments().getLong("trip_id")
        presenter.serviceId = requireArguments().getLong("service_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).run {
            setBackButtonVisible(true)
            setTitle(R.string.service_details)
            setNavigationOnClickListener { router.exit() }
        }
        // The adapter is attached on every view creation, and itemAdapter outlives the view, so
        // rows already loaded come back with a recreated view.
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = FastAdapter.with(itemAdapter)
    }

    override fun populateGarvaLin(service: GarvaLin) {
        // setNewList drops all earlier rows. Each direction becomes one AviaVariantItem whose
        // click handler is empty, so tapping a row does nothing here; an empty directions list
        // clears the screen.
        itemAdapter.setNewList(service.directions.map { AviaVariantItem(it) {} })
    }

    /**
     * requireView throws if called while the fragment has no view, so progress calls must come
     * between onViewCreated and view destruction.
     */
    override fun showProgress() = ProgressView.startShow(requireView().findViewById(R.id.progressView))

    override fun hideProgress() = requireView().findViewById<ProgressView>(R.id.progressView).hide(false)

    companion object
}
