/*
 * Shows one category of tips for one week in a WebView: the week's image, then the category's
 * text, then a disclaimer. The week and category come from preferences saved by the list screens.
 * When the intent carries "FromMainActivity" true with a "WeekNumber" extra, that week replaces
 * the saved one for the title, image, JSON lookup and share text. onCreate must fill the week and
 * category fields first, then build the image header into html, then look up the text in the JSON
 * from ServiceHelper.getResponseFromLocalJson, and only then load the page. The share item sends
 * the page's text without tags, with the disclaimer and download links.
 */
package pregnancy.pregnencytipsreloaded.apw.pregnancy;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import pregnancy.pregnencytipsreloaded.apw.R;
import pregnancy.pregnencytipsreloaded.apw.util.AdmobClass;
import pregnancy.pregnencytipsreloaded.apw.util.AnalyticsObject;
import pregnancy.pregnencytipsreloaded.apw.util.AppConstants;
import pregnancy.pregnencytipsreloaded.apw.util.Preference;
import pregnancy.pregnencytipsreloaded.apw.util.ServiceHelper;

public class PrescriptionDetailActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and read again by the share action.
     */
    private Resources resources;
    /**
     * Plain text of the shown section, without its HTML tags; stays null when no section was
     * found.
     */
    private String mShareContent;

    private Toolbar mToolbar;
    private TextView mToolbarTitle;

    private WebView mTipsWebView;
    private String mWeekNumberFromMainActivity;
    private String mWeekPosition;
    private String mWeekNumber;
    private String mSubCategoryName;
    private boolean mIsWeekNumberFromMainActivity;
    String response;

    AdView mAdView;

    AdmobClass customAdmob;

    public static final String BABY_IMPACT = "BabyImpact";

    private String mother_this_stage;
    private String baby_this_stage;
    private String good_to_know;
    private String advice;
    private String your_actions_can_impact_your_baby;
    private String common_concerns;
    private String weekly_neutrition_advice;
    /**
     * Header HTML holding the week's image. It is set by sendImageToWebView and put before the
     * section when the page loads, so it must be built first.
     */
    String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_detail);

        mToolbar = findViewById(R.id.toolbarForPrescriptionDetail);
        mToolbarTitle = findViewById(R.id.toolbar_title_details);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These fill mWeekPosition, mWeekNumber and mSubCategoryName, which every step below
        // reads.
        retriveWeekNumberFromPreference();
        retriveSubCategoryName();

        int weekNumberFromMainActivity = 0;
        mWeekNumberFromMainActivity = getIntent().getStringExtra("WeekNumber");
        mIsWeekNumberFromMainActivity = getIntent().getBooleanExtra("FromMainActivity", false) && mWeekNumberFromMainActivity != null;
        // Without a week extra the flag is ignored and the saved week is shown; a week extra that is
        // not numeric throws NumberFormatException.
        if (mIsWeekNumberFromMainActivity)
            weekNumberFromMainActivity = Integer.parseInt(mWeekNumberFromMainActivity);

        int weekNumber = 0;
        // The saved position is zero-based: "4" gives week 5 in the title.
        if (mWeekPosition != null) {
            int positionWeek = Integer.parseInt(mWeekPosition);
            weekNumber = positionWeek + 1;
        }

        if (mIsWeekNumberFromMainActivity)
            mToolbarTitle.setText("Week " + weekNumberFromMainActivity + " Tips");
        else
            mToolbarTitle.setText("Week " + weekNumber + " Tips");

        // A launch from MainActivity shows the intent's week, as the title does, over any saved
        // position.
        if (mWeekPosition != null && !mIsWeekNumberFromMainActivity)
            sendImageToWebView(mWeekPosition);
        else
            sendImageToWebView(String.valueOf(weekNumberFromMainActivity - 1));

        response = ServiceHelper.getResponseFromLocalJson(this);

        try {
            JSONObject responseObject = new JSONObject(response);
            Log.i("Response",""+ responseObject.toString());
            JSONObject object = null;
            // The saved path uses the stored "Week Number" string itself as the top-level key. The
            // MainActivity path builds "Week " plus the number, so "12" becomes "Week 12". Inside
            // that object the category name is the key. A missing key throws JSONException, which
            // is caught below and leaves every section null.
            if (mWeekNumber != null || mIsWeekNumberFromMainActivity) {
                if (mSubCategoryName != null) {
                    if (!mIsWeekNumberFromMainActivity)
                        object = responseObject.getJSONObject(mWeekNumber);
                    else if (mWeekNumberFromMainActivity != null) {
                        object = responseObject.getJSONObject("Week " + mWeekNumberFromMainActivity);
                    }
                    Log.i("Response",""+ object.toString());
                    // Each section is the category name as an underlined h2 heading followed by
                    // the JSON text. That text is inserted as HTML, so tags in the JSON render on
                    // the page.
                    mother_this_stage = "<h2><u>" + mSubCategoryName + "</u></h2>" + object.getString(mSubCategoryName);
                    baby_this_stage = "<h2><u>" + mSubCategoryName + "</u></h2>" + object.getString(mSubCategoryName);
                    good_to_know = "<h2><u>" + mSubCategoryName + "</u></h2>" + object.getString(mSubCategoryName);
                    advice = "<h2><u>" + mSubCategoryName + "</u></h2>" + object.getString(mSubCategoryName);
                    your_actions_can_impact_your_baby = "<h2><u>" + mSubCategoryName + "</u></h2>" + object.getString(mSubCategoryName);
                    common_concerns = "<h2><u>" + mSubCategoryName + "</u></h2>" + object.getString(mSubCategoryName);
                    weekly_neutrition_advice = "<h2><u>" + mSubCategoryName + "</u></h2>" + object.getString(mSubCategoryName);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        resources = getResources();
        mTipsWebView = findViewById(R.id.tipsWebView);

        // The disclaimer string resource is wrapped in 12px italics and placed after the section.
        String disclaimer = "<i style='font-size:12px;'>" + resources.getString(R.string.disclaimer) + "</i>";
        // The first non-null section wins. It sets mShareContent to its text without tags, for the
        // share action, and loads header, section and disclaimer as UTF-8 HTML. If no section was
        // set, nothing is loaded into the WebView and mShareContent stays null.
        if (mother_this_stage != null) {
            mShareContent = Html.fromHtml(mother_this_stage).toString();
            mTipsWebView.loadData(html + "<br>" + mother_this_stage + "<br><br>" + disclaimer, "text/html; charset=UTF-8", null);
        } else if (baby_this_stage != null) {
            mShareContent = Html.fromHtml(baby_this_stage).toString();
            mTipsWebView.loadData(html + baby_this_stage + "<br><br>" + disclaimer, "text/html; charset=UTF-8", null);
        } else if (good_to_know != null) {
            mShareContent = Html.fromHtml(good_to_know).toString();
            mTipsWebView.loadData(html + good_to_know + "<br><br>" + disclaimer, "text/html; charset=UTF-8", null);
        } else if (advice != null) {
            mShareContent = Html.fromHtml(advice).toString();
            mTipsWebView.loadData(html + advice + "<br><br>" + disclaimer, "text/html; charset=UTF-8", null);
        } else if (your_actions_can_impact_your_baby != null) {
            mShareContent = Html.fromHtml(your_actions_can_impact_your_baby).toString();
            mTipsWebView.loadData(html + your_actions_can_impact_your_baby + "<br><br>" + disclaimer, "text/html; charset=UTF-8", null);
        } else if (common_concerns != null) {
            mShareContent = Html.fromHtml(common_concerns).toString();
            mTipsWebView.loadData(html + common_concerns + "<br><br" + disclaimer, "text/html; charset=UTF-8", null);
        } else if (weekly_neutrition_advice != null) {
            mShareContent = Html.fromHtml(weekly_neutrition_advice).toString();
            mTipsWebView.loadData(html + weekly_neutrition_advice + "<br><br>" + disclaimer, "text/html; charset=UTF-8", null);
        }

        // Logs the week shown in the title.
        AnalyticsObject.firebase(this, 1, "Week " + (mIsWeekNumberFromMainActivity ? weekNumberFromMainActivity : weekNumber) + " - " + mSubCategoryName, "PrescriptionDetailActivity");

        mAdView = findViewById(R.id.admob_include);
        customAdmob = new AdmobClass(this);
        customAdmob.showBannerAd(mAdView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_prescription_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        boolean isHomePressed = false;

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            isHomePressed = true;
        } else if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The share text names the week the same way the page was chosen: "Week " plus the
            // intent number, or the saved "Week Number" string as stored. resources is set in
            // onCreate, so this relies on onCreate having completed.
            if (mIsWeekNumberFromMainActivity) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Here is some good info about << Week " + mWeekNumberFromMainActivity + ">> << "
                        + mSubCategoryName + " >> \n\n"
                        + mShareContent + "\n\n\n"
                        + resources.getString(R.string.disclaimer) + " " +
                        " from Pregnancy App" + "\n\nTo download this app at \nAndroid: https://download.example/android" +
                        " \niOs: https://download.example/ios");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            } else {
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Here is some good info about <<" + mWeekNumber + ">> << "
                        + mSubCategoryName + " >> \n\n"
                        + mShareContent + "\n\n\n"
                        + resources.getString(R.string.disclaimer) + " " +
                        " from Pregnancy App" + "\n\nTo download this app at \nAndroid: https://download.example/android" +
                        " \niOs: https://download.example/ios");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        }

        return isHomePressed || super.onOptionsItemSelected(item);
    }

    private Bitmap getImage(String num) {
        // The string is parsed as a zero-based index into AppConstants.IMAGES; a non-numeric or
        // out-of-range value throws.
        return BitmapFactory.decodeResource(getResources(), AppConstants.IMAGES[Integer.parseInt(num)]);
    }

    // Builds the page header with the week's image embedded as a base64 PNG data URI.
    private void sendImageToWebView(String weekPosition) {
        Bitmap bitmap = getImage(weekPosition);
        html = "<html><body><center><img src='{IMAGE_PLACEHOLDER}' /></center></body></html>";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output. The bytes
        // are Base64-encoded and put in place of the placeholder in the img tag's src, so the
        // image travels inside the HTML with no file URL.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String imgageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        String image = "data:image/png;base64," + imgageBase64;
        html = html.replace("{IMAGE_PLACEHOLDER}", image);
    }

    private void retriveSubCategoryName() {
        // Opens the same store name PrescriptionActivity writes to. If nothing was saved, the
        // field stays null and the JSON lookup is skipped.
        Preference.createOrOpenPreferences(this, "Sub Category Name");
        Preference subCategoryNamePreference = Preference.getInstance();
        String subCategoryName = subCategoryNamePreference.getStringValue("Sub Category Name");
        if (subCategoryName != null) {
            mSubCategoryName = subCategoryName;
            Log.i("Sub Category",""+ mSubCategoryName);
        }
    }

    private void retriveWeekNumberFromPreference() {
        // Same read as in PrescriptionActivity. Here "Week Number" is the label used as the JSON
        // key on the saved path, and "WEEK POSITION" is the zero-based image and title index.
        Preference.createOrOpenPreferences(this, "Week Number");
        Preference weekNumberPreference = Preference.getInstance();
        String weekNumber = weekNumberPreference.getStringValue("Week Number");
        mWeekPosition = weekNumberPreference.getStringValue("WEEK POSITION");
        if (weekNumber != null) {
            mWeekNumber = weekNumber;
            Log.i("Week",""+ mWeekNumber);
            Log.i("Week Position", mWeekPosition);
        }

    }

}
