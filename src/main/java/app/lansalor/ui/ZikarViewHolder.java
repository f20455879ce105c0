/*
 * Caches the views of one dhikr row, found by id once when the holder is made. ZikarAdapter's
 * onBindViewHolder can then set text and listeners without searching the view tree on every bind.
 */
package app.lansalor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

public final class ZikarViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView totalCountView;
    public final TextView timerView;
    public final TextView limitView;
    public final TextView lapsView;
    public final ImageView deleteButton;
    public final ImageView editButton;
    public final ConstraintLayout container;
    /**
     * The owning adapter, kept so the listeners set in onBindViewHolder can be built from
     * holder.adapter.
     */
    public final ZikarAdapter adapter;

    /**
     * findViewById returns null for an id the layout lacks, so such a field stays null and the
     * first bind that uses it throws NullPointerException.
     */
    public ZikarViewHolder(ZikarAdapter zikarAdapter, View view) {
        super(view);
        this.adapter = zikarAdapter;
        this.nameView = (TextView) view.findViewById(R.id.ZikarName);
        this.totalCountView = (TextView) view.findViewById(R.id.totalCount);
        this.timerView = (TextView) view.findViewById(R.id.timerTotal);
        this.limitView = (TextView) view.findViewById(R.id.tvLimitCount);
        this.lapsView = (TextView) view.findViewById(R.id.totalLapsCount);
        this.deleteButton = (ImageView) view.findViewById(R.id.imgDel);
        this.editButton = (ImageView) view.findViewById(R.id.imgEDit);
        this.container = (ConstraintLayout) view.findViewById(R.id.clZikar);
    }
}
