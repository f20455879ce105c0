package app.lansalor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StatsViewHolder extends RecyclerView.ViewHolder {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;

    /**
     * None of the five text fields is set here, so each stays null until assigned from outside.
     */
    public StatsViewHolder(View view) {
        super(view);
    }
}
