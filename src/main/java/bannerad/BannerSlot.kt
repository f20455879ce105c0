package bannerad

import android.view.ViewGroup
import app.ads3.AnchorPosition

/** Where a banner shows: its container, the colour behind it, and on which sides it gets a divider. */
class BannerSlot(val container: ViewGroup, val backgroundColor: Int, val position: AnchorPosition)
