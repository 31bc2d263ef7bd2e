package selector

import android.view.View
import app.digest.ui.DigestItem
import com.mikepenz.fastadapter.IAdapter
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass
import ru.cybenia.app.ui.fragment.service.create.avia.AviaClassSelectorBottomSheetFragment

/** A click on a class row: the presenter keeps that class and the choose button becomes active. */
class ClassItemClickListener(private val fragment: AviaClassSelectorBottomSheetFragment) :
    (View?, IAdapter<DigestItem>, DigestItem, Int) -> Boolean {

    override fun invoke(v: View?, adapter: IAdapter<DigestItem>, item: DigestItem, position: Int): Boolean {
        fragment.presenter.serviceClass = item.digest.payload as GarvaLinClass
        fragment.presenter.viewState.enableButton(true)
        return false
    }
}
