/*
 * Connects a loader manager to a LoaderViewModel held in the given ViewModelStore and gives it a
 * readable debug string.
 */
package app.loader

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class LoaderManagerImpl(
    @JvmField val owner: LifecycleOwner?,
    store: ViewModelStore
) : LoaderManager() {
    /**
     * ViewModelProvider returns the instance already held in the store if there is one, so FACTORY
     * creates a LoaderViewModel only on first use and the same one is reused while the store
     * lives.
     */
    private val viewModel = ViewModelProvider(
        store,
        LoaderViewModel.FACTORY
    ).get(
        LoaderViewModel::class
    )

    /**
     * Example output: "LoaderManager{1a2b3c in MainActivity{4d5e6f}}"; with no owner it reads
     * "LoaderManager{1a2b3c in null}}".
     */
    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("LoaderManager{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append(" in ")
        // Short class tag of the owner: simple name (or last part of the full name) and identity hash
        if (owner == null) {
            sb.append("null")
        } else {
            var simpleName = owner.javaClass.simpleName
            // Anonymous classes have an empty simple name. For example, "com.x.Foo$1" falls back
            // to "Foo$1", and a name with no dot is kept whole.
            if (simpleName.length <= 0) {
                simpleName = owner.javaClass.name
                val end = simpleName.lastIndexOf('.')
                if (end > 0) {
                    simpleName = simpleName.substring(end + 1)
                }
            }
            sb.append(simpleName)
            sb.append('{')
            sb.append(Integer.toHexString(System.identityHashCode(owner)))
        }
        sb.append("}}")
        return sb.toString()
    }
}
