/*
 * Supplies on demand either the main activity's view binding or a side effect, as chosen by kind.
 * Kind 0 inflates the main layout without a parent and looks up each required child, throwing with
 * the resource name if one is absent. It then wraps the root drawer, the light-on view and the
 * content container with its bottom menu, frame and banner slot into MainActivityBinding. Any
 * other kind tells the activity's resultListener, if set, that the result is true and returns
 * Unit. Callers must therefore cast the Any result according to kind.
 */
package app.lansalor.ui2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.binding.ContentMainBinding
import app.ui.binding.MainActivityBinding
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

class MainLayoutProvider(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Kind is fixed at construction, so one instance always yields the same kind of result.
        return when (kind) {
            0 -> {
                // Inflating with a null parent and attach set to false means the caller must set
                // the returned root as content itself.
                val view = activity.layoutInflater.inflate(R.layout.activity_main, null, false)
                val clMainLightOn = view.findViewById<View>(R.id.clMainLightOn)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clMainLightOn))
                
                // The remaining lookups run on container rather than the root, so those ids must
                // sit inside the content container's subtree.
                val container = view.findViewById<View>(R.id.container)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
                val bottomMenu = container.findViewById<LinearLayout>(R.id.bottomMenu)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.bottomMenu))
                val containerFram = container.findViewById<FrameLayout>(R.id.containerFram)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.containerFram))
                val flBanner = container.findViewById<FrameLayout>(R.id.flBanner)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.flBanner))
                val iconHome = container.findViewById<ImageView>(R.id.iconHome)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.iconHome))
                val iconSettings = container.findViewById<ImageView>(R.id.iconSettings)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.iconSettings))
                val iconLansalor = container.findViewById<ImageView>(R.id.iconLansalor)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.iconLansalor))
                val menuHome = container.findViewById<LinearLayout>(R.id.menuHome)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.menuHome))
                val menuSettings = container.findViewById<LinearLayout>(R.id.menuSettings)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.menuSettings))
                val menuLansalor = container.findViewById<LinearLayout>(R.id.menuLansalor)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.menuLansalor))
                val textHome = container.findViewById<TextView>(R.id.textHome)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.textHome))
                val textSettings = container.findViewById<TextView>(R.id.textSettings)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.textSettings))
                val textLansalor = container.findViewById<TextView>(R.id.textLansalor)
                    ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.textLansalor))
                
                // The root must be a DrawerLayout and container a ConstraintLayout, or these casts
                // throw ClassCastException.
                MainActivityBinding(
                    view as DrawerLayout,
                    clMainLightOn,
                    ContentMainBinding(
                        container as ConstraintLayout,
                        bottomMenu,
                        containerFram,
                        flBanner
                    )
                )
            }
            
            else -> {
                // A null resultListener makes this a no-op. Unit is returned explicitly so both
                // branches yield a value of type Any.
                activity.resultListener?.onResult(true)
                Unit
            }
        }
    }
}
