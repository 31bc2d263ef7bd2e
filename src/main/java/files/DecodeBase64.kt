package files

import app.files.FileUtils

/** Writes the base64 payload to fileName in Downloads; false when it could not be written. */
fun decodeBase64ToFile(base64: String, fileName: String): Boolean = FileUtils.savePdfFromBase64(base64, fileName)
