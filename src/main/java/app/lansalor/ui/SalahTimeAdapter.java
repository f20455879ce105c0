/*
 * Fills a ListView with prayer rows, one PrayerItem per row. Row 1 uses a separate layout with
 * white text, and every other row uses the plain salah layout with a transparent background. Each
 * row shows the name, the icon and the time, where the time is formatted for the stored locale and
 * falls back to the raw string if formatting fails. The alarm list read once in the constructor
 * sets each row's notification icon by matching position.
 */
package app.lansalor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;
import androidx.core.content.ContextCompat;

import app.model.AlarmItem;
import app.prayer.PrayerItem;
import app.prayer.PrayerTimesUtils;
import ads.banner.BannerAdUtils;

import java.util.ArrayList;
import java.util.List;

public final class SalahTimeAdapter extends ArrayAdapter {
   public static final int DEFAULT_VIEW_TYPE;
   public final String locale;
   /**
    * Matched to rows by index; it may be null or shorter than the prayer list.
    */
   public final List<AlarmItem> notificationStates;

   static {
      DEFAULT_VIEW_TYPE = 0;
   }

   public SalahTimeAdapter(Context context, String locale, ArrayList<PrayerItem> salahTimeModelArrayList) {
      super(context, R.layout.salah, salahTimeModelArrayList);
      this.locale = locale;
      // Read only once, so changes made later are not seen until a new adapter is built.
      notificationStates = BannerAdUtils.getAlarmNotificationList(context);
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      // Only position 1 gets type 1; for example, positions 0, 2 and 3 all get type 0.
      if (position != 1) {
         viewType = 0;
      } else {
         viewType = 1;
      }

      return viewType;
   }

   @Override
   public int getViewTypeCount() {
      // Two types let ListView hand back a convertView only of the same layout, so the inflated
      // layout always matches the view type.
      return 2;
   }

   @Override
   public android.view.View getView(final int position, android.view.View convertView, ViewGroup parent) {
      int viewTypeId = this.getItemViewType(position);
      int layoutId = viewTypeId == 1 ? R.layout.item_salah_special : R.layout.salah;
      // A recycled view is reused as is, so every field below is set again on each call.
      if (convertView == null) {
         convertView = LayoutInflater.from(this.getContext()).inflate(layoutId, parent, false);
      }

      View found = convertView.findViewById(R.id.tvSalahNAme);
      TextView tvSalahName = (TextView)found;
      found = convertView.findViewById(R.id.tvSalahTime);
      TextView tvSalahTime = (TextView)found;
      found = convertView.findViewById(R.id.imgNotification);
      ImageView imgNotification = (ImageView)found;
      found = convertView.findViewById(R.id.imgIcon);
      ImageView imgIcon = (ImageView)found;
      PrayerItem item = (PrayerItem)this.getItem(position);
      // Starts empty, so a null item or a null time is formatted as "".
      String str = "";
      tvSalahName.setText(item != null ? item.name: null);
      imgIcon.setImageResource(item != null ? item.icon: 0);

      String formattedTime;
      try {
         if (item != null) {
             formattedTime = item.time;
            if (formattedTime != null) {
               str = formattedTime;
            }
         }

         formattedTime = PrayerTimesUtils.formatTime(str, this.locale);
      } catch (Exception exception) {
         exception.printStackTrace();
          if (item != null) {
              if ((str = item.time) == null) {
                  str = "";
              }
          }
          formattedTime = str;
      }

      tvSalahTime.setText(formattedTime);
      if (viewTypeId == 1) {
         View specialView = convertView.findViewById(R.id.tvSalahTime);
         tvSalahTime = (TextView)specialView;
         specialView = convertView.findViewById(R.id.tvSalahNAme);
         tvSalahName = (TextView)specialView;
         // The value -1 is the color int 0xFFFFFFFF, which is opaque white.
         tvSalahTime.setTextColor(-1);
         tvSalahName.setTextColor(-1);
      } else {
         // Only type-0 rows clear the background and show the notification icon.
         convertView.setBackgroundColor(ContextCompat.getColor(this.getContext(), android.R.color.transparent));
         imgNotification.setVisibility(View.VISIBLE);
      }

      // With no matching alarm entry, the icon keeps whatever image the layout or a recycled view
      // already had.
      if (notificationStates != null && notificationStates.size() > position) {
         final int imageResource;
         if (notificationStates.get(position).isEnabled) {
            imageResource = R.drawable.ic_tc_salah_notification_onunsel;
         } else {
            imageResource = R.drawable.ic_tc_salah_notification_offunsel;
         }
         imgNotification.setImageResource(imageResource);
      }

      // The listener gets this adapter, the row position, the icon view and mode 1.
      imgNotification.setOnClickListener(new  OptionClickListener(this, position, imgNotification, 1));
      return convertView;
   }
}
