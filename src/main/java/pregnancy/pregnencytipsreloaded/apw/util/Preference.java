package pregnancy.pregnencytipsreloaded.apw.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file at a time: createOrOpenPreferences opens the file of that name, and
 * getInstance hands it to the caller.
 */
public class Preference {

    /**
     * Null until the first createOrOpenPreferences; each open replaces it, so earlier holders of
     * getInstance keep the old file.
     */
    private static Preference sInstance;
    private final SharedPreferences mPreferences;

    private Preference(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static void createOrOpenPreferences(Context context, String name) {
        sInstance = new Preference(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static Preference getInstance() {
        return sInstance;
    }

    public void setValue(String key, String value) {
        // apply writes to disk later, but getStringValue on the same file sees the value at once.
        mPreferences.edit().putString(key, value).apply();
    }

    /** Returns null when the key was never saved. */
    public String getStringValue(String key) {
        return mPreferences.getString(key, null);
    }
}
