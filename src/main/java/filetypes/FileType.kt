package filetypes

import app.trip.ExportFormat

/** Kinds of downloaded file a screen opens, with the export format that FileUtils opens them by. */
enum class FileType(val format: ExportFormat) { PDF(ExportFormat.PDF), ZIP(ExportFormat.ZIP) }
