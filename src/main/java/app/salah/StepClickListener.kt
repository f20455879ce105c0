/*
 * Handles SalahFragment2's step buttons: index 0 goes back through onBackPressed, index 1 calls
 * shiftDate(-1), and any other index calls shiftDate(+1). Both date shifts then call
 * MainActivity.navigate with null if an activity is attached.
 */
package app.salah

import android.view.View
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity

class StepClickListener( val owner:SalahFragment2,
                         val index:Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(index)
        {
            0 ->{
                val frag=  SalahFragment2.DEFAULT_OFFSET
                if (owner.activity!=null) {
                    owner.activity?.onBackPressed()
                }
            }
            1->{
                val frag =  SalahFragment2.DEFAULT_OFFSET
                // shiftDate runs before the activity check, so the date changes even when the
                // fragment is detached.
                owner.shiftDate(-1)
                if (owner.activity!=null)
                {
                    (owner.activity as MainActivity).navigate(null)
                }
            }
            else -> {
                val frag =  SalahFragment2.DEFAULT_OFFSET
                owner.shiftDate(+1)

                if (owner.activity!=null)
                {
                    (owner.activity as MainActivity).navigate(null)
                }
            }
        }
    }
}
