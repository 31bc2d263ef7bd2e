/*
 * Sets up the process: onCreate starts Koin, applies the saved language, registers a process
 * lifecycle observer, initializes Firebase and passes the messaging token to LaunchStringAction
 * when it arrives. The service properties are lazy Koin lookups, so they can be read only after
 * startKoin has run. The app also gives Coil an image loader that caches in memory and on disk
 * through an OkHttp cache, and holds the current string listener weakly.
 */
package ru.cybenia.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import app.core2.AppCoroutineScope
import coil.util.CoilUtils
import app.locale.LanguageLoader
import app.locale.ListenerHolder
import app.locale.StringListener
import app.locale.UiUtils
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoin
import org.koin.core.context.startKoin
import prefs.PrefsWrapper
import ru.cybenia.app.global.AppLifecycleObserver
import notification.SaveTokenUseCase as DeviceServiceProvider
import notification.FetchProfileUseCase as GlobalServiceProvider
import notification.FetchUserUseCase as SessionServiceProvider
import app.module.LaunchStringAction
import app.module.StartKoinAction
import util.Utils
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class App : Application(), ImageLoaderFactory, ListenerHolder {

    /**
     * Resolved on first read; SYNCHRONIZED makes concurrent first reads share a single lookup.
     */
    private val lifecycleObserver: AppLifecycleObserver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    val globalService: GlobalServiceProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    val sessionService: SessionServiceProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    val deviceService: DeviceServiceProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    private val settingsService: PrefsWrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    /**
     * Created with the App itself rather than through Koin, so it exists before the container
     * starts.
     */
    @JvmField val appScope = AppCoroutineScope()

    private var activityRef: WeakReference<StringListener>? = null

    override fun onCreate() {
        super.onCreate()

        // Must stay first, because the language and lifecycle steps below read lazy Koin lookups.
        startKoin { StartKoinAction(this@App).invoke(this) }
        LanguageLoader.applyLanguage(settingsService.languagePreference.value)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        FirebaseApp.initializeApp(this)
        // The token arrives asynchronously, and the callback runs only when the fetch succeeds.
        FirebaseMessaging.getInstance()
            .token
            .addOnSuccessListener(OnSuccessListener<String> { LaunchStringAction(this).invoke(it) })

    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .okHttpClient {
                // Runs when Coil first needs the client, not when the loader is built.
                Utils.init(this)
                try {
                    OkHttpClient.Builder()
                        .cache(CoilUtils.createDefaultCache(UiUtils.appContext))
                        .build()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
            .build()
    }

    override fun setListener(singleActivity: StringListener) {
        // Held weakly so the listener is not kept alive by the App; getListener then returns null.
        activityRef = WeakReference(singleActivity)
    }

    override fun getListener(): StringListener? {
        return activityRef?.get()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
