/*
 * Lets a view be dragged inside its parent on the full-screen activity and stores where it lands.
 * On press it records the gap between the view's position and the finger's raw screen point in the
 * activity's shared offsetX/offsetY. Each move adds that gap back to the new raw point and clamps
 * the result so the view stays inside the parent. On release it hands the final x and y to
 * positionStore. Mode selects a branch, but every branch runs the same steps, and none consumes
 * touches while isDragEnabled is false.
 */
package app.lansalor.ui2

import android.view.MotionEvent
import android.view.View
import com.elrorex.tasbeehhcounter.ui.activities.FulScreenActivity

class DragTouchListener(
    private val screen: FulScreenActivity,
    private val mode: Int
) : View.OnTouchListener {
    override fun onTouch(touchedView: View?, motionEvent: MotionEvent?): Boolean {
        return when (mode) {
            0 -> {
                // Returning false leaves the event to other handlers. Returning true below claims
                // the gesture, so its later move and up events arrive here.
                if (!screen.isDragEnabled) return false
                
                val event = motionEvent!!
                val view = touchedView!!
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Example: a view at x=100 with the finger at rawX=150 gives offsetX=-50.
                        // A later rawX of 300 then puts the view at x=250, keeping the grab point
                        // under the finger.
                        screen.offsetX = view.x - event.rawX
                        screen.offsetY = view.y - event.rawY
                    }
                    
                    MotionEvent.ACTION_MOVE -> {
                        var newX = event.rawX + screen.offsetX
                        var newY = event.rawY + screen.offsetY
                        
                        val screenWidth = (view.parent as View).width
                        val screenHeight = (view.parent as View).height
                        
                        // Left and top are clamped first, then right and bottom. In a 1000-wide
                        // parent, a 200-wide view at newX=900 becomes 800. If the view is wider
                        // than its parent, the right-edge rule wins and x ends negative.
                        if (newX < 0) newX = 0f
                        if (newX + view.width > screenWidth) newX = (screenWidth - view.width).toFloat()
                        if (newY < 0) newY = 0f
                        if (newY + view.height > screenHeight) newY = (screenHeight - view.height).toFloat()
                        
                        view.x = newX
                        view.y = newY
                    }
                    
                    MotionEvent.ACTION_UP -> {
                        // Only the release position is saved, and positionStore must be set before
                        // a drag ends, or the non-null assertion throws.
                        screen.positionStore!!.saveCoordinates(view.x, view.y)
                    }
                }
                true
            }
            
            1 -> {
                // Same steps as mode 0, including the early exit when dragging is disabled.
                if (!screen.isDragEnabled) return false
                
                val event = motionEvent!!
                val view = touchedView!!
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        screen.offsetX = view.x - event.rawX
                        screen.offsetY = view.y - event.rawY
                    }
                    
                    MotionEvent.ACTION_MOVE -> {
                        var newX = event.rawX + screen.offsetX
                        var newY = event.rawY + screen.offsetY
                        
                        val screenWidth = (view.parent as View).width
                        val screenHeight = (view.parent as View).height
                        
                        if (newX < 0) newX = 0f
                        if (newX + view.width > screenWidth) newX = (screenWidth - view.width).toFloat()
                        if (newY < 0) newY = 0f
                        if (newY + view.height > screenHeight) newY = (screenHeight - view.height).toFloat()
                        
                        view.x = newX
                        view.y = newY
                    }
                    
                    MotionEvent.ACTION_UP -> {
                        screen.positionStore!!.saveCoordinates(view.x, view.y)
                    }
                }
                true
            }
            
            else -> {
                // Any mode other than 0 and 1 also behaves exactly as mode 0.
                if (!screen.isDragEnabled) return false
                
                val event = motionEvent!!
                val view = touchedView!!
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        screen.offsetX = view.x - event.rawX
                        screen.offsetY = view.y - event.rawY
                    }
                    
                    MotionEvent.ACTION_MOVE -> {
                        var newX = event.rawX + screen.offsetX
                        var newY = event.rawY + screen.offsetY
                        
                        val screenWidth = (view.parent as View).width
                        val screenHeight = (view.parent as View).height
                        
                        if (newX < 0) newX = 0f
                        if (newX + view.width > screenWidth) newX = (screenWidth - view.width).toFloat()
                        if (newY < 0) newY = 0f
                        if (newY + view.height > screenHeight) newY = (screenHeight - view.height).toFloat()
                        
                        view.x = newX
                        view.y = newY
                    }
                    
                    MotionEvent.ACTION_UP -> {
                        screen.positionStore!!.saveCoordinates(view.x, view.y)
                    }
                }
                true
            }
        }
    }
}
