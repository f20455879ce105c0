package app.language2

import services.ServiceRegistry

class AdLoaderProvider : () -> Any? {
    override fun invoke(): Any? {
        // Reads the registry's current value on every call; nothing is cached here.
        return ServiceRegistry.instance.current().value()
    }
}
