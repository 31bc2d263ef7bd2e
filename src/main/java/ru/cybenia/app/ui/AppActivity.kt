/*
 * Runs the app's activity. On a fresh start it sets the root screen, it turns notification intents
 * into screens, and it hands back presses to AppActivityBackCallback. The navigator and system
 * messages are attached only between onResumeFragments and onPause, and the presenter's started
 * flag follows that same window. Its resources go through TableResources, so strings come from the
 * chosen language's table, and a call from the application's listener recreates the activity.
 */
package ru.cybenia.app.ui

import android.content.Intent
import android.os.Bundle
import app.core.PushScreenMapper
import app.error.SuccessCallbackAdapter
import app.locale.ListenerHolder
import app.locale.StringListener
import app.navigation4.AppFragmentNavigator
import app.navigation4.FragmentScreenKt.fragmentScreen
import app.ui.activity.ActivityEventHandler
import app.ui.activity.SystemMessageHandler
import app.ui.splash.SplashFragmentViewModel
import com.github.terrakok.cicerone.NavigatorHolder
import com.google.android.play.core.appupdate.AppUpdateManager
import message.SystemMessageSender
import moxy.MvpAppCompatActivity
import moxy.MvpView
import moxy.presenter.InjectPresenter
import org.koin.android.ext.android.inject
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.notification.NotificationType
import ru.cybenia.app.domain.model.notification.PushScreenParams
import ru.cybenia.app.presentation.app.AppPresenter
import java.util.function.Supplier

/**
 * The single activity: hosts the root Cicerone navigator, the snackbar container, notification taps
 * and the update check.
 */
class AppActivity : MvpAppCompatActivity(), MvpView, StringListener {

    @InjectPresenter
    lateinit var presenter: AppPresenter

    private val navigatorHolder: NavigatorHolder by inject()
    private val systemMessageSender: SystemMessageSender by inject()
    private val navigator by lazy { AppFragmentNavigator(this, supportFragmentManager) }
    /**
     * Built on first use from ServiceCreator; the cast throws if that returns anything other than
     * an AppUpdateManager.
     */
    val appUpdateManager: AppUpdateManager by lazy { ServiceCreator(this).invoke() as AppUpdateManager }
    private val messageHandler = SystemMessageHandler(this)
    private val backCallback = AppActivityBackCallback(this)
    /**
     * Lazy, so the base resources are read on first use rather than when the activity is
     * constructed.
     */
    private val tableResources by lazy { TableResources(super.getResources()) }

    override fun getResources(): android.content.res.Resources = tableResources

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app)
        (application as? ListenerHolder)?.setListener(this)
        onBackPressedDispatcher.addCallback(this, backCallback)
        // This runs only on a fresh start: after a recreate, the restored fragments already hold
        // the screen stack, and a new root screen would replace it.
        if (savedInstanceState == null) {
            presenter.coordinator.newRootScreen(fragmentScreen(SplashFragmentViewModel::class))
            openNotification(intent)
        }
        appUpdateManager.appUpdateInfo.addOnSuccessListener(SuccessCallbackAdapter(ActivityEventHandler(this), 1))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openNotification(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // These are attached here and detached in onPause in reverse order, so navigation commands
        // and system messages reach the screen only while its fragments are resumed.
        navigatorHolder.setNavigator(navigator)
        systemMessageSender.messageFlow.subscribe(messageHandler)
        presenter.started = true
    }

    override fun onPause() {
        presenter.started = false
        systemMessageSender.messageFlow.unsubscribe(messageHandler)
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * Called by the listener set in onCreate. The value is ignored and the activity is recreated,
     * so every view is inflated again through the wrapped resources.
     */
    override fun accept(value: String) {
        recreate()
    }

    /** A tap on a notification (action ru.cybenia.app.action.NOTIFICATION) opens its screen. */
    private fun openNotification(intent: Intent?) {
        if (intent?.action != NOTIFICATION_ACTION) return
        // A missing or unknown type falls back to SYSTEM.
        val type = NotificationType.values().firstOrNull { it.type == intent.getStringExtra("type") } ?: NotificationType.SYSTEM
        // Each id is parsed from a string extra, and a missing or non-numeric value becomes null:
        // "42" gives 42 and "abc" gives null. The trip id is read from the orderId extra.
        val params = PushScreenParams(
            tripId = intent.getStringExtra("orderId")?.toLongOrNull(),
            dialogId = intent.getStringExtra("dialogId")?.toLongOrNull(),
            serviceId = intent.getStringExtra("serviceId")?.toLongOrNull()
        )
        // If the mapper returns null for this type and these params, nothing is opened.
        PushScreenMapper.mapPushToScreen(type, params)?.let { presenter.coordinator.navigateTo(it) }
    }

    companion object {
        const val NOTIFICATION_ACTION = "ru.cybenia.app.action.NOTIFICATION"
        const val UPDATE_REQUEST_CODE = 505
        const val requestCode = UPDATE_REQUEST_CODE
        const val DEFAULT_VALUE = 0

        /**
         * Static accessors for Java callers. The supplier reads presenter only when asked, so it
         * sees the injected instance even when the supplier was created earlier.
         */
        @JvmStatic
        fun getAppUpdateManager(activity: AppActivity): AppUpdateManager = activity.appUpdateManager

        @JvmStatic
        fun getPresenter(activity: AppActivity): Supplier<AppPresenter> = Supplier { activity.presenter }
    }
}
