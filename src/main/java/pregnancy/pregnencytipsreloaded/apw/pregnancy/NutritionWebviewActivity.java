/*
 * Shows one nutrition article. The "NutritionPosition" extra of the launching intent picks a
 * bundled HTML page, which is loaded into a WebView, and the toolbar shows the intent's
 * "NutritionTitle" extra. The same title is logged to analytics, and a banner ad is shown in the
 * admob_include view. The options menu offers a jump back to MainActivity and a plain-text share
 * of a fixed invitation message.
 */
package pregnancy.pregnencytipsreloaded.apw.pregnancy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import pregnancy.pregnencytipsreloaded.apw.R;
import pregnancy.pregnencytipsreloaded.apw.util.AdmobClass;
import pregnancy.pregnencytipsreloaded.apw.util.AnalyticsObject;
import pregnancy.pregnencytipsreloaded.apw.util.AppConstants;

public class NutritionWebviewActivity extends AppCompatActivity {

    private Resources resources;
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
    String html;
    int nutrition_pos;
    String[] link = {
            "file:///android_asset/foodaversions.html",
            "file:///android_asset/beatpregnancyfatigue.html",
            "file:///android_asset/eatingforfeeding.html",
            "file:///android_asset/caffeineandpregnancy.html",
            "file:///android_asset/basicsofeating.html",
            "file:///android_asset/prenatalandpregnancy.html",
            "file:///android_asset/nutritionpregnancy.html",
            "file:///android_asset/planningahead.html",
            "file:///android_asset/peanutsandpregnancy.html",
            "file:///android_asset/healthypregnancy.html",
            "file:///android_asset/avoidconstipation.html",
            "file:///android_asset/eatinghelppregnancy.html",
            "file:///android_asset/weightgain.html",
            "file:///android_asset/gestationaldiabetes.html",
            "file:///android_asset/foodtoavoid.html",
            "file:///android_asset/foodcravings.html",
            "file:///android_asset/exercise.html",
            "file:///android_asset/morningsickness.html",
            "file:///android_asset/eatforyourbaby.html",
            "file:///android_asset/heartburn.html",
            "file:///android_asset/duringpregnancy.html",
            "file:///android_asset/afteryourpregnancy.html",
            "file:///android_asset/eattoconceive.html",
            "file:///android_asset/about.html"
    };

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout of PrescriptionDetailActivity, so the toolbar, title and WebView ids
        // looked up below must stay present in activity_prescription_detail.
        setContentView(R.layout.activity_prescription_detail);

        mToolbar= findViewById(R.id.toolbarForPrescriptionDetail);
        mToolbarTitle= findViewById(R.id.toolbar_title_details);
        mTipsWebView= findViewById(R.id.tipsWebView);

        setSupportActionBar(mToolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran just above.
        // The up arrow it enables is not matched in onOptionsItemSelected and goes to the
        // superclass.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int weekNumber = 0;
        mWeekNumberFromMainActivity = getIntent().getStringExtra("WeekNumber");
        mIsWeekNumberFromMainActivity = getIntent().getBooleanExtra("FromMainActivity", false) && mWeekNumberFromMainActivity != null;
        // Without "WeekNumber" the flag is ignored; Integer.parseInt throws NumberFormatException
        // when "WeekNumber" is not a number, so callers setting the flag must send a numeric week.
        if (mIsWeekNumberFromMainActivity)
            weekNumber = Integer.parseInt(mWeekNumberFromMainActivity);

        if (mWeekPosition != null) {
            int positionWeek = Integer.parseInt(mWeekPosition);
            weekNumber = positionWeek + 1;
        }

        if (mIsWeekNumberFromMainActivity)
            mToolbarTitle.setText(getIntent().getStringExtra("NutritionTitle"));
        else
            mToolbarTitle.setText(getIntent().getStringExtra("NutritionTitle"));

        // The title extra is passed as is, so it is null when the launching intent did not set it.
        AnalyticsObject.firebase(this, 1, getIntent().getStringExtra("NutritionTitle"), "NutritionWebviewActivity");

        // Images and JavaScript are both switched on so the asset pages render with their pictures
        // and scripts.
        mTipsWebView.getSettings().setLoadsImagesAutomatically(true);
        mTipsWebView.getSettings().setJavaScriptEnabled(true);
        // Defaults to 0, the first article, when the extra is absent. A value outside 0 to 23
        // makes the array lookup below throw ArrayIndexOutOfBoundsException.
        nutrition_pos = getIntent().getIntExtra("NutritionPosition", 0);
        mTipsWebView.loadUrl(link[nutrition_pos]);

        mAdView=findViewById(R.id.admob_include);
        customAdmob=new AdmobClass(this);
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
            // CLEAR_TOP removes the activities above an existing MainActivity in the task, and
            // finish() closes this screen, so Back does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            isHomePressed = true;
        } else if (id == R.id.action_share){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The shared text is fixed and does not include the article being read.
            shareIntent.putExtra(Intent.EXTRA_TEXT,"Here is some good info about Pregnancy Nutritions \n\nTo download this app at \nAndroid: https://download.example/android \niOs: https://download.example/ios" );
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        }

        // Home reports the click as handled. Share and the up arrow leave the return value to the
        // superclass.
        return isHomePressed || super.onOptionsItemSelected(item);
    }

    private Bitmap getImage(String num){
        return BitmapFactory.decodeResource(getResources(), AppConstants.IMAGES[Integer.parseInt(num)]);
    }

}
