/*
 * Checks the bundled data against the app's lists: tips.json must hold a non-empty tip for each
 * week 1 to WEEKS and each prescription_list category, and each NutritionWebviewActivity link must
 * name an existing asset.
 */
package pregnancy.pregnencytipsreloaded.apw.pregnancy;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pregnancy.pregnencytipsreloaded.apw.R;
import pregnancy.pregnencytipsreloaded.apw.util.ServiceHelper;

@RunWith(RobolectricTestRunner.class)
public class TipsDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyWeekHasATipForEveryCategory() throws Exception {
        JSONObject tips = new JSONObject(ServiceHelper.getResponseFromLocalJson(context));
        // A missing week or category throws JSONException, so gaps fail the test as well as empty
        // tips.
        for (int week = 1; week <= MainActivity.WEEKS; week++)
            for (String category : context.getResources().getStringArray(R.array.prescription_list))
                assertFalse(tips.getJSONObject("Week " + week).getString(category).isEmpty());
    }

    @Test
    public void everyNutritionPageIsAnAsset() throws Exception {
        for (String link : Robolectric.buildActivity(NutritionWebviewActivity.class).get().link)
            context.getAssets().open(link.substring("file:///android_asset/".length())).close();
    }
}
