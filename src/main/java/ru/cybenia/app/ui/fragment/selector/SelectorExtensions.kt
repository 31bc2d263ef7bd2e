package ru.cybenia.app.ui.fragment.selector

import app.events.EventBus
import app.module.SearchParam
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import ru.cybenia.app.presentation.selector.EmployeeSeatSelectorPresenter

/** The selector sheets' R8 names of the select extension's flags. */
internal var SelectExtension<*>.e: Boolean
    get() = isSelectable
    set(value) { isSelectable = value }
internal var SelectExtension<*>.c: Boolean
    get() = multiSelect
    set(value) { multiSelect = value }
internal var SelectExtension<*>.d: Boolean
    get() = allowDeselection
    set(value) { allowDeselection = value }
internal var SelectExtension<*>.b: Boolean
    get() = selectWithItemUpdate
    set(value) { selectWithItemUpdate = value }

/** Lets the adapter's default click and selection listeners attach to its view holders. */
internal fun FastAdapter<*>.A() {
    attachDefaultListeners = true
}

/** The adapter's event hooks (R8 name). */
internal fun <Item : com.mikepenz.fastadapter.GenericItem> FastAdapter<Item>.F() = eventHooks

/** The seat goes to the chosen passenger (none: no passenger) and is published; the sheet closes. */
internal fun EmployeeSeatSelectorPresenter.selectEmployeeSeat() {
    selectedSeat = selectedSeat?.copy(linkedPassengerId = selectedPassenger?.passengerId)
    (eventBus.value as EventBus).publish(SearchParam.TrainSeatParam(selectedSeat!!))
    viewState.closeDialog()
}
