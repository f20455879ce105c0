package app.firstopen.onboarding

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [action]; [kind] names the page that observes. */
class ObserverWrapper(kind: Int, private val action: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action(value)
    }
}
