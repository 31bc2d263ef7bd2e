package files

import android.content.Context
import app.files.FileUtils
import app.trip.ExportFormat

/** Opens the downloaded file fileName (in Downloads) in an app that views its format. */
fun Context.openFile(fileName: String, format: ExportFormat) {
    FileUtils.openFile(this, fileName, format)
}
