/*
 * Robolectric tests of NutritionWebviewActivity: the extras choose the asset page its WebView
 * loads and the toolbar title, the share item sends a text intent, and a launch with no position
 * loads the first page.
 */
package pregnancy.pregnencytipsreloaded.apw.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pregnancy.pregnencytipsreloaded.apw.R;

@RunWith(RobolectricTestRunner.class)
public class NutritionWebviewActivityTest {

    private static NutritionWebviewActivity open(Intent intent) {
        // setup runs create, start and resume with the given intent before the activity is
        // returned.
        return Robolectric.buildActivity(NutritionWebviewActivity.class, intent).setup().get();
    }

    private static String loadedUrl(NutritionWebviewActivity activity) {
        // Reads the URL the WebView shadow recorded for the last loadUrl call.
        return shadowOf((WebView) activity.findViewById(R.id.tipsWebView)).getLastLoadedUrl();
    }

    @Test
    public void extrasPickThePageAndTitleAndShareSendsText() {
        NutritionWebviewActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), NutritionWebviewActivity.class)
                .putExtra("NutritionPosition", 3).putExtra("NutritionTitle", "Caffeine and Pregnancy"));

        // Position 3 picks the fourth page, caffeineandpregnancy.html, from the bundled assets.
        assertEquals("file:///android_asset/caffeineandpregnancy.html", loadedUrl(activity));
        assertEquals("Caffeine and Pregnancy", ((TextView) activity.findViewById(R.id.toolbar_title_details)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Here is some good info about Pregnancy Nutritions"));
    }

    @Test
    public void noPositionOrWeekLoadsTheFirstPage() {
        // The intent holds only the flag, so the activity falls back to the first page,
        // foodaversions.html.
        assertEquals("file:///android_asset/foodaversions.html", loadedUrl(open(new Intent().putExtra("FromMainActivity", true))));
    }
}
