/*
 * Row holder with five text fields. The constructor only passes the view up, so every field stays
 * null until other code assigns it.
 */
package app.lansalor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StatsViewHolder extends RecyclerView.ViewHolder {
    public TextView txtNO;
    public TextView txtDate;
    public TextView txtDay;
    public TextView txtSahri;
    public TextView txtAftari;

    public StatsViewHolder(View view) {
        super(view);
    }
}
