package files

import android.content.Context
import app.files.FileUtils
import filetypes.FileType

/** Opens the downloaded file [fileName] (in Downloads) in an app that views [type]. */
fun openFile(context: Context, fileName: String, type: FileType) = FileUtils.openFile(context, fileName, type.format)
