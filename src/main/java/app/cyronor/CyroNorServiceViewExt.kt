/*
 * Renames four CyroNorServiceView calls: three progress indicators, and opening a file as a PDF.
 */
package app.cyronor

fun CyroNorServiceView.showFormLoading() = showIssueServiceProgress()

fun CyroNorServiceView.showCancelLoading() = showCancelServiceProgress()

fun CyroNorServiceView.showAnnulLoading() = showAnnulServiceProgress()

fun CyroNorServiceView.showFile(fileName: String) = openPdf(fileName)
