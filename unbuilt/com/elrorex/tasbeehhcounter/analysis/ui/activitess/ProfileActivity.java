// Lines of src/main/java/com/elrorex/tasbeehhcounter/analysis/ui/activitess/ProfileActivity.java that need classes not built yet; each block goes back where its comment says.

// Imports of the parked lines:
import com.facebook.appevents.o_2;

// onCreate, the banner in containerView (needs the banner of the app's screens, issue 13):
        o_2.d(this, this, getBinding().containerView);
