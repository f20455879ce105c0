/*
 * Lists LanguageItem rows, each showing a flag, a name and a radio button checked from the item's
 * own isSelected flag. onCreateViewHolder verifies that the adapter_languages layout has all four
 * children and wraps them in a ContinueTimeDialogBinding inside a LanguageViewHolder.
 * onBindViewHolder fills them and gives the row's clickable layout a LanguageClickWrapper built
 * from the bind position and this adapter.
 */
package app.lansalor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContinueTimeDialogBinding;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import app.language.LanguageClickWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.LanguageItem;

import java.util.List;
import views.ViewFinder;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<LanguageItem> languages;
    public final Function2<LanguageItem, Integer, Unit> onLanguageSelected;

    public LanguageAdapter(Context context, List<LanguageItem> list, Function2<LanguageItem, Integer, Unit> onLanguageSelected) {
        this.context = context;
        this.languages = list;
        this.onLanguageSelected = onLanguageSelected;
        context.getSharedPreferences("lansalor_prefs", 0);
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        // The radio state comes from the item rather than from adapter state, so which row looks
        // checked follows the isSelected values in the list at bind time. The click wrapper
        // captures position as it was at this bind.
        final LanguageItem lang = this.languages.get(position);
        ContinueTimeDialogBinding continueTimeDialogBinding = holder.binding;
        ((ImageView) continueTimeDialogBinding.cancelButton).setImageResource(lang.flagRes);
        ((TextView) continueTimeDialogBinding.descView).setText(lang.name);
        ((RadioButton) continueTimeDialogBinding.timeView).setChecked(lang.isSelected);
        ((LinearLayout) continueTimeDialogBinding.saveButton).setOnClickListener(new LanguageClickWrapper(position, 4, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.adapter_languages, viewGroup, false);
        // Each id is stored in missingId before its lookup, so the thrown message names the first
        // absent child, for example rbLang's resource name when only the radio button is missing.
        int missingId = R.id.imgFlag;
        ImageView imageView = (ImageView) ViewFinder.findChildView(missingId, inflate);
        if (imageView != null) {
            missingId = R.id.llParent;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(missingId, inflate);
            if (linearLayout != null) {
                missingId = R.id.rbLang;
                RadioButton radioButton = (RadioButton) ViewFinder.findChildView(missingId, inflate);
                if (radioButton != null) {
                    missingId = R.id.txtName;
                    TextView textView = (TextView) ViewFinder.findChildView(missingId, inflate);
                    if (textView != null) {
                        // The root is cast to CardView, so the layout must have a CardView at its
                        // root.
                        return new LanguageViewHolder(new ContinueTimeDialogBinding((CardView) inflate, imageView, linearLayout, radioButton, textView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
