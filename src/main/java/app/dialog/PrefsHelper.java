/*
 * Offers static helpers that read and write booleans and ints by key in one private
 * SharedPreferences file. Each call reopens the file by its fixed name. A null context makes reads
 * return the caller's default and makes writes do nothing, so no call throws on a missing context.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static final String PREF_NAME = "CHUMOB+CO.,+LTD.";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            return prefs.getBoolean(key, defValue);
        }
        return defValue;

    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            // commit() writes synchronously, so the value is stored before the method returns and
            // the caller waits for the disk write.
            editor.commit();
        }
    }

    public static int getInt(Context context, String key, int defValue) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            return prefs.getInt(key, defValue);
        }
        return defValue;

    }

    public static void putInt(Context context, String key, int value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            // Same synchronous commit as putBoolean; a later getInt with the same key returns this
            // value.
            editor.commit();
        }
    }
}
