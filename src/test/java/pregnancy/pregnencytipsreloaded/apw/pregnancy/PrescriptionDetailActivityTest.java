/*
 * Robolectric tests of PrescriptionDetailActivity, which takes the category from the Sub Category
 * Name preferences and the week from the intent or the Week Number preferences, then loads an HTML
 * page into its WebView. The tests rebuild the expected tip from tips.json and check the embedded
 * weekly image, the disclaimer and the share text.
 */
package pregnancy.pregnencytipsreloaded.apw.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import pregnancy.pregnencytipsreloaded.apw.R;
import pregnancy.pregnencytipsreloaded.apw.util.ServiceHelper;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionDetailActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private PrescriptionDetailActivity activity;

    private String open(String category, Intent intent) {
        // The category is saved before the build because the activity reads it while starting.
        context.getSharedPreferences("Sub Category Name", 0).edit().putString("Sub Category Name", category).commit();
        activity = Robolectric.buildActivity(PrescriptionDetailActivity.class, intent).setup().get();
        ShadowWebView.LoadData page = shadowOf((WebView) activity.findViewById(R.id.tipsWebView)).getLastLoadData();
        // A null LoadData means loadData was never called, as for a category with no tip.
        return page == null ? null : page.data;
    }

    private String tip(String week, String category) throws Exception {
        // Takes the expected text from tips.json through ServiceHelper, so the tests follow edits
        // to the data.
        return new JSONObject(ServiceHelper.getResponseFromLocalJson(context)).getJSONObject(week).getString(category);
    }

    private void assertTitleAndImage(String title, int drawable, String page) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.toolbar_title_details)).getText().toString());
        // The image data lies between the marker base64, and the tag's closing ' />, and + 7 skips
        // the marker's seven characters.
        byte[] png = Base64.decode(page.substring(page.indexOf("base64,") + 7, page.indexOf("' />")), Base64.DEFAULT);
        // Comparing the pixel at (24, 24) of both bitmaps checks the image without comparing them
        // whole; both must be at least 25 pixels on each side.
        assertEquals(BitmapFactory.decodeResource(context.getResources(), drawable).getPixel(24, 24),
                BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(24, 24));
    }

    private void saveWeek5() {
        context.getSharedPreferences("Week Number", 0).edit().putString("Week Number", "Week 5").putString("WEEK POSITION", "4").commit();
    }

    @Test
    public void savedWeekAndCategoryShowThatTipAndShareIt() throws Exception {
        saveWeek5();
        String page = open("Baby", null);

        assertTitleAndImage("Week 5 Tips", R.drawable.week5, page);
        String disclaimer = context.getString(R.string.disclaimer);
        // The page must show the underlined category heading, the tip, two line breaks and the
        // small italic disclaimer, in that order.
        assertTrue(page.contains("<h2><u>Baby</u></h2>" + tip("Week 5", "Baby") + "<br><br>" + "<i style='font-size:12px;'>" + disclaimer));

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Here is some good info about <<Week 5>> << Baby >> \n\nBaby\n\n"
                + tip("Week 5", "Baby") + "\n\n\n" + disclaimer));
    }

    @Test
    public void weekFromMainActivityIsReadFromTheIntent() throws Exception {
        // Nothing is saved for the week in this test, so Week 3 can only come from the WeekNumber
        // extra, a bare number.
        String page = open("Advice", new Intent().putExtra("FromMainActivity", true).putExtra("WeekNumber", "3"));

        assertTitleAndImage("Week 3 Tips", R.drawable.week3, page);
        assertTrue(page.contains(tip("Week 3", "Advice")));
    }

    @Test
    public void flagWithoutWeekShowsTheSavedWeek() {
        saveWeek5();
        assertTitleAndImage("Week 5 Tips", R.drawable.week5, open("Baby", new Intent().putExtra("FromMainActivity", true)));
    }

    @Test
    public void categoryMissingFromTheTipsLoadsNoPage() {
        saveWeek5();
        assertNull(open("Twins", null));
    }
}
