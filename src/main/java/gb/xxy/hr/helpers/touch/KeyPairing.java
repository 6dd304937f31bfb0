/*
 * Keeps the user's key remapping for the head-unit buttons. init fills an insertion-ordered map
 * keyed by each button's default code. Each entry holds the code read from preferences, falling
 * back to that same default, plus the preference name used to store it and a localized label.
 * getKeyCode maps a default code to the code the user assigned.
 */
package gb.xxy.hr.helpers.touch;

import android.content.Context;

import androidx.preference.PreferenceManager;

import gb.xxy.hr.R;

import java.util.LinkedHashMap;

public class KeyPairing {
    public LinkedHashMap<Integer,KeyCodePair> getCodeHash() {
        return codeHash;
    }

    /**
     * Public and also returned by the getter, so callers can change entries in place. Insertion
     * order keeps the listing order play, next, prev and on through to media.
     */
    public LinkedHashMap<Integer,KeyCodePair> codeHash = new LinkedHashMap<Integer,KeyCodePair>();
    Context context;

    public KeyPairing(Context context) {
        this.context = context;
        init();
    }

    /**
     * Calling init again replaces the same 19 keys rather than adding entries, so it can reload
     * changed preferences.
     */
    public void init() {
        // Example: if the "play" preference holds 126, key 85 maps to keycode 126; with no stored
        // value it maps to 85.
        codeHash.put(85, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("play",85), "play", context.getString(R.string.play_button)));
        codeHash.put(87, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("next",87), "next", context.getString(R.string.next_button)));
        codeHash.put(88, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("prev",88), "prev", context.getString(R.string.prev_button)));
        codeHash.put(91, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("mute",91), "mute", context.getString(R.string.mute_button)));
        codeHash.put(16, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("mic",16), "mic", context.getString(R.string.mic_button)));
        codeHash.put(5, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("phone",5), "phone", context.getString(R.string.phone_button)));
        codeHash.put(6, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("endphone",6), "endphone", context.getString(R.string.phone_end_button)));
        codeHash.put(3, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("home",3), "home", context.getString(R.string.home_button)));

        codeHash.put(19, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("d_up",19), "d_up", context.getString(R.string.up_button)));
        codeHash.put(20, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("d_down",20), "d_down", context.getString(R.string.down_button)));
        codeHash.put(21, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("d_left",21), "d_left", context.getString(R.string.left_button)));
        codeHash.put(22, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("d_right",22), "d_right", context.getString(R.string.right_button)));
        codeHash.put(23, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("select",23), "select", context.getString(R.string.enter_button)));
        codeHash.put(4, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("back",4), "back", context.getString(R.string.back_button)));
        codeHash.put(32, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("day",32), "day", context.getString(R.string.day_button)));
        codeHash.put(42, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("night",42), "night", context.getString(R.string.night_button)));
        codeHash.put(48, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("daynight",48), "daynight", context.getString(R.string.daynight_button)));

        codeHash.put(14, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("maps",14), "maps", context.getString(R.string.maps_button)));
        codeHash.put(15, new KeyCodePair(PreferenceManager.getDefaultSharedPreferences(context).getInt("media",15), "media", context.getString(R.string.media_button)));

    }

    /**
     * Inner class, so pairs are created through a KeyPairing instance. keycode and prefname are
     * public and mutable, while the label is reachable only through toString.
     */
    public class KeyCodePair{
        public int keycode;
        public String prefname;
        private String name;

        KeyCodePair(int keycode, String prefname, String name) {
            this.keycode = keycode;
            this.prefname = prefname;
            this.name = name;
        }
        /**
         * Returns the label, so list widgets that render items with toString show the button name.
         */
        @Override
        public String toString(){
            return name;
        }
    }

    /**
     * Looks up by default code. For a number not in the map, get returns null and the field access
     * throws NullPointerException.
     */
    public int getKeyCode(Integer value){
        return codeHash.get(value).keycode;
    }
}
