package ru.cybenia.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IModelItem
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.cybenia.app.domain.model.service.ServiceType

/**
 * The duplicate-trip dialog of a booking (its own class: the booking uses up trip #5018's pre-approved budget, which
 * HotelJobsTest's walks book into).
 */
class HotelDuplicateJobsTest : JobsTestBase() {

    /**
     * A room on the day Ivanov already has a hotel (the seed's in #5018, from the 20th): Book shows the duplicate-trip
     * dialog, and its confirmation books anyway (as the first commit's pelvovel.DuplicateResultListener): the checkout
     * closes on the hotel's details.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    fun aDuplicateConfirmedBooksTheRoom() {
        val host = loggedIn()
        tap(R.id.navigationAdd)
        tapService(ServiceType.HOTEL)
        tap(R.id.serviceAddCityView)
        type(R.id.searchInputView, "Sochi")
        tapRowShowing(R.id.selectorListView, "Sochi")
        tap(R.id.serviceAddDateMainView)
        tapDay(today.plusDays(20))
        await { ShadowDialog.getShownDialogs().none { it.isShowing } }
        tap(R.id.serviceAddDateReturnView)
        tapDay(today.plusDays(22))
        if (views().none { it.id == R.id.serviceAddPassengerListView }) {
            tap(R.id.serviceAddPassengerView)
            type(R.id.searchInputView, "Ivanov")
            tapRowShowing(R.id.employeeListView, "Ivanov")
            await { ShadowDialog.getShownDialogs().none { it.isShowing } }
        }
        assertTrue(texts().toString(), await { view<View>(R.id.btnSearch).isEnabled })
        tap(R.id.btnSearch)
        tapRowShowing(R.id.variantListView, "Sea Breeze Sochi")
        tapRowShowing(R.id.recyclerView, "Standard double")
        assertTrue(texts().toString(), await { "HotelVariantCheckoutFragment" in shown(host) && textShown("Passport 4510 123456") })
        tap(R.id.tripSelector)
        tapRowShowing(R.id.recyclerView, "#5018")
        tap(R.id.selectorApplyButton)
        assertTrue(texts().toString(), await { ShadowDialog.getShownDialogs().none { it.isShowing } && textShown("#5018") })
        tap(R.id.variantBookButton)
        assertTrue(shown(host).toString(), await { "DuplicateTravelDialog" in shown(host) && textShown("A trip for these travellers on these dates already exists. Book anyway?") })
        tap(R.id.dialogDuplicatePositiveButton)
        assertTrue(shown(host).toString() + texts(), await { "HotelVariantCheckoutFragment" !in shown(host) && "HotelVariantDetailsFragment" in shown(host) })
    }
}
