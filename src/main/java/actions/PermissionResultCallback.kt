package actions

import androidx.activity.result.ActivityResultCallback
import ru.cybenia.app.ui.fragment.service.TrainServiceFragment

/** Result of the storage permission request of the train service screen: when all are granted, the tickets download. */
class PermissionResultCallback(private val fragment: TrainServiceFragment, private val kind: Int) :
    ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.values.all { it }) {
            val presenter = fragment.presenter
            presenter.downloadTicketsZip("tickets${presenter.serviceId}.zip")
        }
    }
}
