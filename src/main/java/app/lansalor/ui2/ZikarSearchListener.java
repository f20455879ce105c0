/*
 * Filters DhikarACtivity's dhikr list as the user types, passing each new query text to the
 * adapter's filter. Submitting is not handled, so SearchView keeps its default submit behaviour.
 */
package app.lansalor.ui2;

import android.widget.SearchView;

import com.elrorex.tasbeehhcounter.ui.activities.DhikarACtivity;

import app.lansalor.ui.ZikarAdapter;

/**
 * Search query listener for Zikar search.
 */
public final class ZikarSearchListener implements SearchView.OnQueryTextListener {

    public final DhikarACtivity activity;

    public ZikarSearchListener(DhikarACtivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        DhikarACtivity dhikarActivity = this.activity;
        ZikarAdapter adapter = dhikarActivity.zikarAdapter;
        // The adapter is read on each change, so typing before zikarAdapter is set throws instead
        // of filtering.
        if (adapter == null) {
            throw new IllegalStateException("zikarAdaapter");
        }
        adapter.zikarFilter.filter(newText);
        // Returning true marks the text change as handled by this listener.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Filtering is done in onQueryTextChange.
        return false;
    }
}
