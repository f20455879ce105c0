/*
 * Registers the application context in a dependency module, and the kind chosen at construction
 * decides the binding. Kind 0 keys the definition to Application and then also maps it under
 * Context and Application. Any other kind keys it to Context only. Both paths wrap the definition
 * in a factory and pass it to module.a. They also add it to module.c when module.a is true.
 */
package app.di

import android.app.Application
import android.content.Context
import com.elrorex.tasbeehhcounter.common.utils.MyApp
import java.util.ArrayList
import kotlin.reflect.KClass
import lj.n_2

class AppModule(
    app: MyApp,
    private val kind: Int
) : Function1<nk.a_2, Unit> {
    private val context: Context = app

    fun declare(module: nk.a_2) {
        val rootQualifier = qk.a_2.c
        when (kind) {
            0 -> {
                val definition = jk.b_2(rootQualifier, Application::class, AppContextProvider(context, 0))
                val factory = lk.a_2(definition)
                module.a(factory)
                if (module.a) {
                    module.c.add(factory)
                }
                // The single instance is also bound to Context and Application
                val boundTypes = arrayOf<KClass<*>>(Context::class, Application::class)
                val secondaryTypes: Collection<KClass<*>> = definition.f
                // Capacity is the existing type count plus the two bound types, so both appends
                // fit without growing the list.
                val list = ArrayList<KClass<*>>(secondaryTypes.size + 2)
                list.addAll(secondaryTypes)
                list.addAll(boundTypes)
                definition.f = list
                // Each bound type gets its own key from n_2.t, and each key points to the same
                // factory.
                for (type in boundTypes) {
                    val mapping = n_2.t(type, definition.c, definition.a)
                    module.d.put(mapping, factory)
                }
            }
            else -> {
                val definition = jk.b_2(rootQualifier, Context::class, AppContextProvider(context, 1))
                val factory = lk.a_2(definition)
                module.a(factory)
                if (module.a) {
                    module.c.add(factory)
                }
            }
        }
    }

    override fun invoke(module: nk.a_2) {
        declare(module)
    }
}
