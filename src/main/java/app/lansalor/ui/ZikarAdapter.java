/*
 * Lists DhikrItem rows showing name, total count, elapsed time, limit and laps, and offers search
 * through getFilter. zikarList is the caller's list of rows on screen, while allZikars keeps a
 * copy of the starting items. ZikarFilter is built with this adapter, and ZikarEditClickListener
 * replaces an edited item in both lists.
 */
package app.lansalor.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.lansalor.ui2.DhikrDialogAction;
import app.onboarding.ViewClickWrapper;
import app.profile.ActionClickListener;
import app.ui.click.ThrottledClickListener;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import filter.ZikarFilter;
import zikr.DhikrItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZikarAdapter extends RecyclerView.Adapter implements Filterable {
    public final List<DhikrItem> zikarList;
    public final Activity context;
    public final Function1<Integer, Unit> onDelete;
    public final Function1<Integer, Unit> onEdit;
    /**
     * A separate ArrayList filled from the constructor argument, so later changes to zikarList do
     * not reach it. Edits must update both lists, as ZikarEditClickListener does by finding the
     * old item with indexOf.
     */
    public final ArrayList<DhikrItem> allZikars;
    public final ZikarFilter zikarFilter;

    public ZikarAdapter(ArrayList arrayList, Activity activity, DhikrDialogAction dhikrDialogAction, DhikrDialogAction dhikrDialogAction2) {
        this.zikarList = arrayList;
        this.context = activity;
        this.onDelete = dhikrDialogAction;
        this.onEdit = dhikrDialogAction2;
        ArrayList<DhikrItem> fullList = new ArrayList<>();
        this.allZikars = fullList;
        fullList.addAll(arrayList);
        this.zikarFilter = new ZikarFilter(this);
    }

    @Override
    public final Filter getFilter() {
        return this.zikarFilter;
    }

    @Override
    public int getItemCount() {
        return this.zikarList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ZikarViewHolder holder = (ZikarViewHolder) viewHolder;
        final DhikrItem zikar = this.zikarList.get(i);
        final long id = zikar.id;

        holder.nameView.setText(zikar.zikrName);
        holder.totalCountView.setText(String.valueOf(zikar.zikrCount));
        long timer = zikar.timerValue;
        // For timerValue 3725: 3725/3600 = 1 hour, (3725%3600)/60 = 2 minutes and 3725%60 = 5
        // seconds, which shows as 01:02:05. %02d only pads, so 360000 seconds shows as 100:00:00.
        long secondsPerHour = 3600;

        // Elapsed seconds shown as HH:MM:SS
        holder.timerView.setText(String.format("%02d:%02d:%02d", timer / secondsPerHour, (timer % secondsPerHour) / 60, timer % 60));

        holder.limitView.setText(String.valueOf(zikar.zikrLimit));
        holder.lapsView.setText(String.valueOf(zikar.laps));
        // The container listener receives the item's id read at bind time. The delete and edit
        // listeners receive the holder, and the edit listener also receives the bound DhikrItem.
        holder.container.setOnClickListener(new ThrottledClickListener(1, id, holder.adapter, holder));
        holder.deleteButton.setOnClickListener(new ViewClickWrapper(5, holder.adapter, holder));

        final ZikarAdapter zikarAdapter = holder.adapter;
        holder.editButton.setOnClickListener(new ActionClickListener(zikarAdapter, holder, zikar, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_one_zikar, viewGroup, false);
        return new ZikarViewHolder(this, inflate);
    }
}
