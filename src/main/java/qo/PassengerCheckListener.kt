/*
 * Keeps the presenter's selected-passenger collection in step with checkboxes in a FastAdapter
 * list: a checked item adds its BusPassenger, and an unchecked one removes it if present.
 */
package qo

import app.passenger.items.ServiceReturnItem
import ru.cybenia.app.domain.model.service.BusPassenger
import ru.cybenia.app.ui.fragment.service.cancel.BusServiceReturnBottomSheetFragment
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.ISelectionListener

class PassengerCheckListener(private val mFragment: BusServiceReturnBottomSheetFragment): ISelectionListener<IItem<*>> {

    override fun onSelectionChanged(item: IItem<*>, isChecked: Boolean) {
        // An item that is not a ServiceReturnItem, or whose model is not a BusPassenger, throws
        // ClassCastException here.
        val serviceItem = item as ServiceReturnItem
        val passenger: BusPassenger = serviceItem.model as BusPassenger
        if (isChecked) {
            mFragment.getPresenter().selectedPassengers.add(passenger)
        } else if (mFragment.getPresenter().selectedPassengers.contains(passenger)) {
            mFragment.getPresenter().selectedPassengers.remove(passenger)
        }
    }


}
