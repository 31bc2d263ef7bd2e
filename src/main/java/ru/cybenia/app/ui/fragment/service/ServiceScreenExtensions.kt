package ru.cybenia.app.ui.fragment.service

import androidx.fragment.app.Fragment
import ru.cybenia.app.global.ui.view.BookingProgressView
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.global.ui.view.Toolbar

// Short forms the service detail screens call.

/** Runs the progress dots until the calling coroutine is cancelled. */
suspend fun BookingProgressView.awaitFinish() = startCountDown()

fun BookingProgressView.reset() = resetDots()

fun BookingProgressView.hide() = hide(false)

fun ProgressView.show() = show(false)

fun ProgressView.hide() = hide(false)

var Toolbar.backButtonVisible: Boolean
    get() = isBackButtonVisible
    set(value) = setBackButtonVisible(value)

fun Fragment.showConfirmDialog(message: String, positiveAction: String, action: () -> Unit) =
    dialogs.showConfirmDialog(this, message, positiveAction, action)

fun ProgressView.startShow() = ProgressView.startShow(this)

/** Android 10 and older keep the legacy external storage, where writing needs only the write permission. */
fun app.core2.StoragePermissions.isLegacyStorage() = isBelowAndroid11()

fun app.core2.StoragePermissions.storagePermissions(): Array<String> = getStoragePermissions()

val app.repository.RepositoryLabelProvider.currencySymbol: String get() = getLabel()

fun app.ui.bottomsheet.BaseFragment.isStoragePermissionGranted() = hasStoragePermission()

fun Lazy<app.core2.StoragePermissions>.isLegacyStorage() = value.isLegacyStorage()

fun Lazy<app.core2.StoragePermissions>.storagePermissions(): Array<String> = value.storagePermissions()

/** Keeps the action buttons above the system navigation bar. */
fun app.ui.bottomsheet.BaseFragment.setupActionButtons(view: android.view.View, buttons: android.view.View) = applyWindowInsets(view, buttons)

suspend fun BookingProgressView.awaitProgress() = startCountDown()

/** Shows the progress view at once with its dots reset, for a success message. */
fun BookingProgressView.showSuccess() {
    resetDots()
    show(true)
}

fun Toolbar.setNavigationIconVisible(visible: Boolean) = setBackButtonVisible(visible)

fun app.ui.bottomsheet.BaseFragment.attachDecoration(view: android.view.View, buttons: android.view.View) = applyWindowInsets(view, buttons)

/** Fills the action buttons of a service; each tap goes to handler. */
fun populateServiceActions(
    screen: ru.cybenia.app.domain.model.service.ServiceActionButtonBackground,
    layout: android.widget.LinearLayout,
    actions: List<ru.cybenia.app.domain.model.service.ServiceAction>,
    selectedPassengers: ru.cybenia.app.domain.model.service.ServiceApprovalStatus?,
    hideActionsOnClick: Boolean,
    handler: (ru.cybenia.app.domain.model.service.ServiceAction) -> Unit,
) = app.passenger.items.ServiceActionButtons.populateActionButtons(screen, layout, actions, selectedPassengers, hideActionsOnClick, handler)

fun Toolbar.showBackButton(visible: Boolean) = setBackButtonVisible(visible)

/** Shows the loading indicator, or hides it. */
fun ProgressView.visible(show: Boolean) = if (show) show(false) else hide(false)

/** Brings up the action progress overlay (its dots run while the countdown runs). */
fun BookingProgressView.hideAnimatedDots(immediately: Boolean) = show(immediately)
