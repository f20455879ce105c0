/*
 * Gives loaders a base for deciding whether to load or reload, using the ReloadSettings flags, a
 * reload switch that can be turned off and whether an active network is connected. It also copies
 * each lifecycle event of the owner into a state flow that subclasses can collect. Log lines are
 * prefixed with the context's class name.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Observes the owner's lifecycle and checks the settings and the network state before loading.
 */
 abstract class ConnectivityReloader(
    @JvmField val context: Context,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val settings: ReloadSettings,
) {
    /**
     * The context's class name, used to prefix every log message.
     */
    @JvmField
    val tag: String = context.javaClass.simpleName

    @JvmField
    val cancelled = AtomicBoolean(false)
    /**
     * Starts at ON_ANY until the owner's first event arrives; as a StateFlow it keeps only the
     * latest event, so a slow collector can miss events in between.
     */
    @JvmField
    val scope: MutableStateFlow<Lifecycle.Event> = MutableStateFlow(Lifecycle.Event.ON_ANY)
    @JvmField
    var reloadEnabled = true

    init {
        // The observer is added at construction and never removed here, so it stays attached for
        // the owner's whole lifecycle.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> scope.value = event })
    }

    /**
     * Reloading needs both the auto-load setting and reloadEnabled; if auto-load is off,
     * reloadEnabled is not consulted.
     */
    fun canReload(): Boolean {
        if (!settings.isAutoLoad()) return false
        return reloadEnabled
    }

    fun canLoad() = isSettingsEnabled() && isNetworkConnected()

    fun isSettingsEnabled(): Boolean {
        return settings.isEnabled()
    }

    fun isNetworkConnected(): Boolean {
        // Any exception from the service lookup or from reading activeNetworkInfo, such as a
        // missing network-state permission, is caught and counted as no connection.
        val result = kotlin.runCatching {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.activeNetworkInfo
        }
        val networkInfo = result.getOrNull()
        return networkInfo != null && networkInfo.isConnected
    }

    fun logCancelled(message: String) {
        log("$message not execute because has called cancel()")
    }

    fun log(message: String) {
        // The log tag is the runtime subclass name and the message begins with the context's class
        // name.
        Log.d(this.javaClass.simpleName, "$tag: $message")
    }

    fun setReloadEnabled(enabled: Boolean) {
        reloadEnabled = enabled
        log("setFlagUserEnableReload($reloadEnabled)")
    }
}
