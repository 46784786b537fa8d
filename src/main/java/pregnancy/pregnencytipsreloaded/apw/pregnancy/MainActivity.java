/*
 * Builds the launcher's two lists, forty week labels and the nutrition titles from resources,
 * through showList, which wraps each in a Prescription, a CustomAdapter and a
 * RecyclerItemClickListener. A week tap writes the week to the Week Number preferences file and
 * opens PrescriptionActivity; a title tap passes its position and title as extras to
 * NutritionWebviewActivity.
 */
package pregnancy.pregnencytipsreloaded.apw.pregnancy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pregnancy.pregnencytipsreloaded.apw.R;
import pregnancy.pregnencytipsreloaded.apw.adapter.CustomAdapter;
import pregnancy.pregnencytipsreloaded.apw.model.Prescription;
import pregnancy.pregnencytipsreloaded.apw.util.Preference;
import pregnancy.pregnencytipsreloaded.apw.util.RecyclerItemClickListener;

/**
 * The launcher: lists the weeks, whose tap saves the week and opens PrescriptionActivity, and the
 * nutrition articles, whose tap opens NutritionWebviewActivity.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * AppConstants.IMAGES holds one drawable for each of these weeks, indexed 0 to 39.
     */
    public static final int WEEKS = 40;

    /**
     * Kept as a field so the title click handler can read the tapped title by the row's position.
     */
    private String[] mNutritionTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbarForMain);
        setSupportActionBar(toolbar);

        List<String> weeks = new ArrayList<>();
        // Labels are one-based: position 0 holds Week 1, so position p is week p + 1.
        for (int week = 1; week <= WEEKS; week++)
            weeks.add("Week " + week);
        showList(R.id.recyclerViewForWeeks, weeks, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // PrescriptionActivity and PrescriptionDetailActivity read the week from here.
                Preference.createOrOpenPreferences(MainActivity.this, "Week Number");
                // The call above must come first, as it sets the shared instance that getInstance
                // returns, here for the Week Number file.
                Preference weekNumberPreference = Preference.getInstance();
                // A tap on position 4 saves Week 5 under Week Number and 4 under WEEK POSITION,
                // both as strings.
                weekNumberPreference.setValue("Week Number", "Week " + (position + 1));
                weekNumberPreference.setValue("WEEK POSITION", String.valueOf(position));
                startActivity(new Intent(MainActivity.this, PrescriptionActivity.class));
            }
        });

        mNutritionTitles = getResources().getStringArray(R.array.nutrition_titles);
        showList(R.id.recyclerViewForNutrition, Arrays.asList(mNutritionTitles), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MainActivity.this, NutritionWebviewActivity.class);
                intent.putExtra("NutritionPosition", position);
                intent.putExtra("NutritionTitle", mNutritionTitles[position]);
                startActivity(intent);
            }
        });
    }

    /**
     * Each call gives its list its own Prescription, adapter and touch listener; the position
     * handed to the click listener indexes entries.
     */
    private void showList(int recyclerViewId, List<String> entries, RecyclerItemClickListener.OnItemClickListener listener) {
        RecyclerView recyclerView = findViewById(recyclerViewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Prescription prescription = new Prescription();
        prescription.setPrescriptionData(entries);
        recyclerView.setAdapter(new CustomAdapter(this, prescription, CustomAdapter.ViewHolderPicker.VIEW_HOLDER_PRESCRIPTION));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, listener));
    }
}
