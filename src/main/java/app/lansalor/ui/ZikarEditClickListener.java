package app.lansalor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import zikr.DhikrItem;

public final class ZikarEditClickListener implements View.OnClickListener {

    public final TextView nameView;
    public final EditText editText;
    public final ZikarAdapter adapter;
    public final DhikrItem zikar;
    public final int position;
    public final Dialog editDialog;

    public ZikarEditClickListener(TextView nameView, EditText editText, ZikarAdapter adapter, DhikrItem zikar, int position, Dialog editDialog) {
        this.nameView = nameView;
        this.editText = editText;
        this.adapter = adapter;
        this.zikar = zikar;
        this.position = position;
        this.editDialog = editDialog;
    }

    @Override
    public void onClick(View view) {
        String zikarName = nameView.getText().toString();
        // An empty field or a limit that is not a whole int is stopped here. It shows a toast and leaves the dialog open for
        // another try.
        int length = editText.getText().toString().length();
        Activity activity = adapter.context;
        if (length > 0) {
            int zikarLimit;
            try {
                zikarLimit = Integer.parseInt(editText.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(activity, "Please input limit", Toast.LENGTH_SHORT).show();
                return;
            }
            AppDatabase database = AppDatabase.getInstance(activity);
            // The existing id, count, laps and timer are kept. Only the name and the limit come
            // from the dialog.
            DhikrItem dhikrDataModel = new DhikrItem(
                    this.zikar.id,
                    zikarName,   // updated name
                    this.zikar.zikrCount,
                    this.zikar.laps,
                    this.zikar.timerValue,
                    zikarLimit  // updated limit
            );

            // Update the database
            database.weeklyDao().update(dhikrDataModel);
            // The adapter list is set after the database write and before notifyItemChanged, so
            // the rebind reads the new item.
            // The search's copy is set with it.
            adapter.zikarList.set(position, dhikrDataModel);
            adapter.allZikars.set(adapter.allZikars.indexOf(this.zikar), dhikrDataModel);
            adapter.notifyItemChanged(position);
            editDialog.dismiss();
        } else {
            Toast.makeText(activity, "Please input limit", Toast.LENGTH_SHORT).show();
        }
    }
}
