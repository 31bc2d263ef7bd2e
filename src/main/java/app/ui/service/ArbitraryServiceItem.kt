/*
 * Renders an arbitrary service as a FastAdapter card. The card shows a title, a joined date and
 * description line, a cost formatted around the currency symbol, and a status label with a
 * colour-tinted status view. It also holds a nested list of passenger items, backed by an item
 * adapter from the delegate and a FastAdapter built lazily over it. Each bind refills that nested
 * list and attaches it to the card's recycler view.
 */
package app.ui.service

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import viewbinding.context
import app.binding2.ServiceItemBinding
import delegates.ItemAdapterDelegate
import app.core.LazyHolder
import app.passenger.items.ServicePassengerItem
import app.task.formatCost
import app.task.getFormattedString
import app.task.getString
import extensions.gone
import app.ui.decoration.SpacingItemDecoration
import extensions.setVisible
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import java.time.LocalDateTime
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.service.CommonService
import ru.cybenia.app.domain.model.service.CommonServiceItem
import ru.cybenia.app.domain.model.service.ServiceStatus
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryService
import ru.cybenia.app.domain.model.service.getBackgroundColor

class ArbitraryServiceItem(
    service: ArbitraryService,
    val currencySymbol: String
) : ModelAbstractBindingItem<CommonService, ServiceItemBinding>(service), CommonServiceItem {

    /**
     * View type id that FastAdapter uses to tell this item's layout apart from the others.
     */
    override val type: Int = R.id.service_misc_item_id

    private val passengerItemAdapter by ItemAdapterDelegate<ServicePassengerItem>()

    /**
     * Created once per item and reused across binds, so rebinding only swaps the list contents.
     */
    private val passengerFastAdapter by LazyHolder<FastAdapter<ServicePassengerItem>> {
        FastAdapter.with(passengerItemAdapter)
    }

    override fun getDate(): LocalDateTime =
        model.date

    override fun bindView(binding: ServiceItemBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // Assumes the model is still an ArbitraryService, as passed to the constructor; any other
        // model makes this cast throw.
        val service = model as ArbitraryService

        binding.title.text = service.serviceTitle

        binding.icon.gone()

        // Null parts are dropped. Date "A" with description "B" gives "A, B", and if both are null
        // the text is empty.
        binding.dates.text = listOfNotNull(service.serviceDate, service.serviceDescription)
            .joinToString(", ")
        // The line is hidden when the service has a base id.
        binding.dates.setVisible(!service.hasBaseId)

        binding.cost.let { costView ->
            costView.isEnabled = service.status != ServiceStatus.ANNULLED

            service.finalCost.formatCost(false).let { cost ->
                costView.text = when (currencySymbol) {
                    "$" -> {
                        getFormattedString(R.string.price_formatted_no_white_space, currencySymbol, cost)
                    }
                    else -> {
                        getFormattedString(R.string.price_formatted, cost, currencySymbol)
                    }
                }
            }
        }

        binding.statusName.text = getString(service.status.titleRes)
        // Color.parseColor throws IllegalArgumentException if the status colour string cannot be
        // parsed.
        val parseColor = Color.parseColor(service.status.getBackgroundColor())
        binding.statusView.backgroundTintList = ColorStateList.valueOf(parseColor)

        // At most three passengers are shown; the third one carries the count of the rest
        service.customers
            .take(3)
            .mapIndexed { index, baseCustomer ->
                ServicePassengerItem(
                    DigestModel(
                        baseCustomer.id,
                        baseCustomer.userLastNameAndFirstName,
                        baseCustomer.passengerInitialsTwoLetters,
                        gender = baseCustomer.gender
                    ),
                    if (service.commonPassengers.size > 3 && index == 2) {
                        // The count of the rest comes from commonPassengers, while the shown items
                        // come from customers. For example, five common passengers make the third
                        // item carry 2.
                        service.commonPassengers.size - 3
                    } else null,
                    emptyList(), null
                )
            }.also { list ->
                passengerItemAdapter.setNewList(list)
            }

        binding.passengers.let { recyclerView ->
            recyclerView.adapter = passengerFastAdapter
            // Recycled views keep their decorations, so this guard stops a new spacing decoration
            // from stacking up on every rebind.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        binding.context,
                        R.dimen.baseline_grid_10dp,
                        -1
                    )
                )
            }
        }


        // This card never shows action buttons.
        binding.actionButtons.gone()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ServiceItemBinding {
        return ServiceItemBinding.inflate(inflater, parent)
    }

}
