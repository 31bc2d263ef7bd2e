/*
 * Mirrors row selection onto the fragment presenter's selectedPassengers: checking a
 * ServiceReturnItem adds the BusPassenger from its model, and unchecking removes that passenger
 * only when it is already held.
 */
package qo

import app.passenger.items.ServiceReturnItem
import ru.cybenia.app.domain.model.service.BusPassenger
import ru.cybenia.app.ui.fragment.service.cancel.BusServiceReturnBottomSheetFragment
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.ISelectionListener

class PassengerCheckListenerAlt(private val mFragment: BusServiceReturnBottomSheetFragment):
    ISelectionListener<IItem<*>> {
    override fun onSelectionChanged(item: IItem<*>, isChecked: Boolean) {
        // Both casts are unchecked, so any other item or model type throws ClassCastException.
        val serviceItem = item as ServiceReturnItem
        val passenger: BusPassenger = serviceItem.model as BusPassenger
        if (isChecked) {
            mFragment.getPresenter().selectedPassengers.add(passenger)
        } else if (mFragment.getPresenter().selectedPassengers.contains(passenger)) {
            mFragment.getPresenter().selectedPassengers.remove(passenger)
        }
    }

}
