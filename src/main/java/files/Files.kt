package files

import android.content.Context
import app.files.FileUtils
import app.trip.ExportFormat

/** Offers the downloaded file fileName (in Downloads) to an app that views its format (FileUtils.openFile). */
fun Context.shareFile(fileName: String, format: ExportFormat) = FileUtils.openFile(this, fileName, format)
