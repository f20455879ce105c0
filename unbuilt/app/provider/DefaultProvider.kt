package app.provider

import app.core.Registry

/**
 * Returns the value of the registry's current entry.
 */
object DefaultProvider : () -> Any? {
    override fun invoke(): Any? {
        // Looks up the current entry on every call; nothing is cached.
        return Registry.INSTANCE.current().value()
    }
}
