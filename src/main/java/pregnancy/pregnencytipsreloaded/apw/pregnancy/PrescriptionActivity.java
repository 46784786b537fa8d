/*
 * Lists the tip categories from the prescription_list string array in a vertical RecyclerView for
 * the week the user last picked. The week comes from the "Week Number" preference store, where
 * "WEEK POSITION" holds a zero-based index that the title shows plus one. Tapping a row saves that
 * row's name under "Sub Category Name" and opens PrescriptionDetailActivity. That screen reads the
 * saved week and name back from preferences rather than from the intent, so the save must happen
 * before the start.
 */
package pregnancy.pregnencytipsreloaded.apw.pregnancy;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pregnancy.pregnencytipsreloaded.apw.R;
import pregnancy.pregnencytipsreloaded.apw.adapter.CustomAdapter;
import pregnancy.pregnencytipsreloaded.apw.model.Prescription;
import pregnancy.pregnencytipsreloaded.apw.util.AdmobClass;
import pregnancy.pregnencytipsreloaded.apw.util.Preference;
import pregnancy.pregnencytipsreloaded.apw.util.RecyclerItemClickListener;

public class PrescriptionActivity extends AppCompatActivity {

    protected RecyclerView mRecyclerView;
    private List<String> mPrescriptionList;
    private List<String> mTipsData;
    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected CustomAdapter mAdapter;
    private String mWeekNumber;
    private String mWeekPosition;

    AdView mAdView;

    AdmobClass customAdmob;

    /**
     * Used both as the preference store name and as the key. It must match the literal "Sub
     * Category Name" that PrescriptionDetailActivity reads.
     */
    public static final String SUB_CATEGORY_NAME = "Sub Category Name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription);

        mToolbar = findViewById(R.id.toolbarForPrescriptionRecyclerView);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before the title is set, since it looks up mToolbarTitle and the RecyclerView.
        initializeComponents();

        retriveWeekNumberFromPreference();

        // "WEEK POSITION" must be saved before this screen opens, because Integer.parseInt throws
        // NumberFormatException on a null or non-numeric value. Example: a saved "4" gives the
        // title "Select Category for Week 5 Tips".
        int weekNumber = Integer.parseInt(mWeekPosition);
        weekNumber += 1;
        mToolbarTitle.setText("Select Category for Week " + weekNumber + " Tips");

        Resources resources = getResources();
        String[] prescriptions = resources.getStringArray(R.array.prescription_list);
        mPrescriptionList = new ArrayList<>(Arrays.asList(prescriptions));
        String[] tipsData = resources.getStringArray(R.array.prescription_detail);
        mTipsData = new ArrayList<>(Arrays.asList(tipsData));

        Prescription prescription = new Prescription();
        prescription.setPrescriptionData(mPrescriptionList);
        // The category names are wrapped in a Prescription model, and the adapter is told to use
        // its prescription row holder.
        mAdapter = new CustomAdapter(this, prescription, CustomAdapter.ViewHolderPicker.VIEW_HOLDER_PRESCRIPTION);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The name the adapter reports for the tapped row later selects the text inside
                // the week's JSON object in PrescriptionDetailActivity, so it must match a key
                // there.
                String subCategoryName = mAdapter.getWeek(position);
                // Stored before the detail screen starts because that screen reads the name from
                // preferences in its onCreate; no extra is put on the intent.
                storeSubCategoryName(subCategoryName);
                Intent intent = new Intent(PrescriptionActivity.this, PrescriptionDetailActivity.class);
                startActivity(intent);
            }
        }));
        mAdView=findViewById(R.id.admob_include);
        customAdmob=new AdmobClass(this);
        customAdmob.showBannerAd(mAdView);
    }

    private void storeSubCategoryName(String subCategoryName) {
        // A null name leaves any previously saved category in place.
        if (subCategoryName != null) {
            Preference.createOrOpenPreferences(this, SUB_CATEGORY_NAME);
            Preference subCategoryNamePreference = Preference.getInstance();
            subCategoryNamePreference.setValue(SUB_CATEGORY_NAME, subCategoryName);
        }
    }

    private void retriveWeekNumberFromPreference() {
        // Both values live in the store named "Week Number": "Week Number" holds the week label
        // and "WEEK POSITION" the zero-based index. Either is null if never saved.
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

    private void initializeComponents() {
        mRecyclerView = findViewById(R.id.recyclerViewForPrescription);
        mToolbarTitle = findViewById(R.id.toolbar_title_details);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Starts the list at the top. Turning off padding clipping lets rows scroll through the
        // list's padding instead of being cut at its edge.
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.setClipToPadding(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_settings, menu);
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
            // finish() closes this list, so Back does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            isHomePressed = true;
        }

        return isHomePressed || super.onOptionsItemSelected(item);
    }
}
