/*
 * Reads and writes the counter's settings in the private "lansalor_prefs" SharedPreferences file.
 * Getters return the stored value or a fixed default, and setters write one or two keys with
 * apply, which updates memory at once and writes to disk later. Several methods are aliases that
 * route to another method here, and setLanguageCode also forwards the code to LanguagePrefs. The
 * settings listeners in this package write some keys straight through the prefs field, so key
 * names there and here must match exactly.
 */
package app.lansalor.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import language.LanguagePrefs;

public final class AppPrefs {

    /**
     * Both prefs and preferences point to the one file opened in the constructor, so a write
     * through either is seen through the other.
     */
    public final SharedPreferences prefs;
    /** The name the profile screens read prefs under. */
    public final SharedPreferences preferences;

    public final Context context;

    /**
     * Keeps the context exactly as passed. The prefs file "lansalor_prefs" is opened in private
     * mode (0).
     */
    public AppPrefs(Context context) {
        Context ctx0 = context;
        this.context = ctx0;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "lansalor_prefs",
                0);
        this.prefs = sharedPreferences;
        this.preferences = sharedPreferences;
    }

    public void setBeepSound(int beepSound) {
        prefs.edit()
                .putInt("beepSound", beepSound)
                .apply();
    }

    @NonNull
    public Integer getHomeColorBg() {
        return prefs.getInt("home_color_bg", Color.WHITE);
    }

    @NonNull
    public Integer getHomeGradientBg() {
        // The key is spelled "home_grandient_bg"; a writer using any other spelling leaves this
        // getter returning Color.WHITE.
        return prefs.getInt("home_grandient_bg", Color.WHITE);
    }

    @NonNull
    public Integer getHomeButtonPosBg() {
        return prefs.getInt("home_button_pos_bg", 0);
    }

    public void setCountLimit(int countLimit, Context context) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        // Stored under "countlimit"; the same file also holds the running count under
        // "zikarcount", written by setZikarCount.
        editor.putInt("countlimit", countLimit);
        editor.apply();
    }

    /** The app language picked on its language screen, also handed to the store the localized screens read. */
    public String getLanguageCode() {
        // No default is given, so this returns null until a language has been chosen.
        return prefs.getString("lang_code", null);
    }

    public void setLanguageCode(String code) {
        prefs.edit().putString("lang_code", code).apply();
        // Saves locally first, then hands the same code to LanguagePrefs so the two stores hold
        // one value.
        LanguagePrefs.setLanguageCode(code);
    }

    public int getPosition() {
        return prefs.getInt("position", 0);
    }

    @NonNull
    public Boolean isUserPremium() {
        // Defaults to false, so a device with no stored flag is treated as not premium.
        return prefs.getBoolean("USER_PREMIUM", false);
    }

    public void saveCoordinates(float x, float y) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("xvalue", x);
        // Both coordinates go through one editor and one apply, so they are stored together in a
        // single write.
        editor.putFloat("yvalue", y);
        editor.apply();
    }

    public int getSeconds() {
        return prefs.getInt("seconds", 0);
    }

    public int getLansalorTheme() {
        return prefs.getInt("lansalor_theme", 0);
    }

    /** The free counter's names for getBeepSound, setBeepSound, setZikarCount and setCountLimit. */
    public int getSoundResource() {
        return getBeepSound();
    }

    public void setSoundResource(int sound) {
        setBeepSound(sound);
    }

    public void saveZikrCount(int count, Context context) {
        setZikarCount(count, context);
    }

    public void saveCountLimit(int countLimit, Context context) {
        setCountLimit(countLimit, context);
    }

    public int getBeepSound() {
        // With no stored choice this returns R.raw.sound_tik, the same resource
        // SoundSelectListener saves for its radioTap button.
        return prefs.getInt("beepSound", R.raw.sound_tik);
    }

    public void setZikarCount(int count, Context context) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("zikarcount", count);
        editor.apply();
    }

    @NonNull
    public Boolean isHomeCustomiseTheme() {
        return prefs.getBoolean("home_customise_theme", false);
    }

    @NonNull
    public Boolean isVibrationEnabled() {
        // Vibration defaults to true, unlike the other boolean flags here, which default to false;
        // VibrationToggleListener writes this key.
        return prefs.getBoolean("is_vibration", true);
    }

    public void setFreeCustomiseTheme(@Nullable Boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        // The free and home screens keep separate customise-theme flags under different keys.
        editor.putBoolean("free_customise_theme", enabled).apply();
    }

    public void setHomeCustomiseTheme(@Nullable Boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("home_customise_theme", enabled).apply();
    }

    public void setUserPremium(@Nullable Boolean premium) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("USER_PREMIUM", premium).apply();
    }
}
