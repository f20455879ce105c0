package injection

import org.koin.core.module.Module

/** The app's Koin modules: nothing is injected yet; the screens build their objects themselves. */
val appModules: List<Module> = emptyList()
