package app.prefs2

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

// Emits the key of every changed preference until the collector stops
fun FlowSharedPreferences.keyFlow(): Flow<String?> = channelFlow<String?> {
    val listener = PreferenceChangeListener(this)
    sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    // Unregistering when the flow closes keeps the listener from outliving its collector.
    awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
}

private class PreferenceChangeListener(
    private val channel: ProducerScope<String?>
) : OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // The callback cannot suspend, so trySend is used; a key is dropped if the channel cannot
        // take it.
        channel.trySend(key)
    }
}
