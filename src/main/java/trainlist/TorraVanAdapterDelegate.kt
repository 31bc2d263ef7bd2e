/*
 * Hooks a click listener into the nested class list of each train-variant row, so that tapping a
 * carriage class opens the carriages screen. attachEvent puts ClassSelectListener on the row's
 * inner FastItemAdapter, and onBind chooses the carriage list view as the target for the event.
 * When a class is tapped, the listener finds the row's train through the fragment's outer adapter,
 * narrows each passenger's restrictions to that class, and replaces the current screen.
 */
package trainlist

import com.mikepenz.fastadapter.listeners.CustomEventHook
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemTorraVanBinding
import navigation.fragmentScreen
import ru.cybenia.app.domain.model.variant.train.TorraVan
import ru.cybenia.app.ui.fragment.variant.train.carriages.TrainCarriagesFragment
import ru.cybenia.app.ui.fragment.variant.train.list.TorraVanListFragment
import train2.TorraVanClassItem
import train2.TorraVanItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter

class TorraVanAdapterDelegate(private val fragment: TorraVanListFragment) : CustomEventHook<IItem<out RecyclerView.ViewHolder>>() {

    override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
        ((viewHolder as TorraVanItem.ViewHolder).adapter as FastItemAdapter<TorraVanClassItem>).onClickListener = ClassSelectListener(fragment, viewHolder)
    }

    /**
     * This yields null when the holder is not a TorraVanItem.ViewHolder, and then no event is
     * attached.
     */
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = (viewHolder as? TorraVanItem.ViewHolder)?.binding.let { (it as ItemTorraVanBinding?)?.trainCarriagesListView }

    /** Opens the carriages screen for the carriage class tapped inside a train variant. */
    class ClassSelectListener(private val fragment: TorraVanListFragment, private val holder: RecyclerView.ViewHolder?) : Function4<View?, IAdapter<*>, TorraVanClassItem, Int, Boolean> {
        override fun invoke(v: View?, adapter: IAdapter<*>, classItem: TorraVanClassItem, position: Int): Boolean {
            val faAdapter = fragment.fastAdapter16
            // The holder must be non-null. Its position is read at click time, so the lookup uses
            // the row's current place in the outer adapter.
            val torraVan = (faAdapter.getItem(faAdapter.getHolderAdapterPosition(holder!!)) as TorraVanItem).linkedTrain
            val carriageClassType = (classItem.model as TorraVan.TorraVanClass).type
            // Each passenger keeps only the restrictions from classes of the tapped type whose
            // userId matches their passengerId. A null passenger list stays null.
            fragment.viewModel.replaceWith(fragmentScreen(
                    TrainCarriagesFragment::class,
                    "order_id" to fragment.presenter.tripId,
                    "filtering" to fragment.presenter.ticketFilter.copy(
                            passengers = fragment.presenter.ticketFilter.passengers?.map { passenger ->
                                passenger.copy(alleVoRestrictions = torraVan.classes.filter { it.type == carriageClassType }.flatMap { it.alleVoRestrictions }.filter { it.userId == passenger.passengerId })
                            }
                    ),
                    "variant" to torraVan,
                    "default_carriage_class" to carriageClassType?.code
            ))
            // Returning true marks the click as handled.
            return true
        }

    }
}

/** The search filter of the train list (the presenter's current ticket filter). */
val ru.cybenia.app.presentation.variant.train.list.TorraVanListPresenter.ticketFilter get() = getTicketFilter()
