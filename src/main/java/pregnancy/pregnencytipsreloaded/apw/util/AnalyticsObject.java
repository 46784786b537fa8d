/*
 * Sends one select_content event to Firebase Analytics whose parameters are the item id turned
 * into a string, the item name and the screen name.
 */
package pregnancy.pregnencytipsreloaded.apw.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsObject {

    /** Logs that the screen showed the named item. */
    public static void firebase(Context context, int id, String name, String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", String.valueOf(id));
        bundle.putString("item_name", name);
        bundle.putString("screen_name", screen);
        FirebaseAnalytics.getInstance(context).logEvent("select_content", bundle);
    }
}
