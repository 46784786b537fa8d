/*
 * Robolectric tests that build MainActivity, tap rows of its two lists through Taps, and check the
 * preferences each tap writes and the intent of the activity it starts.
 */
package pregnancy.pregnencytipsreloaded.apw.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pregnancy.pregnencytipsreloaded.apw.R;
import pregnancy.pregnencytipsreloaded.apw.adapter.CustomAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets a freshly built activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void weekTapSavesTheWeekAndOpensItsCategories() {
        RecyclerView weeks = main.findViewById(R.id.recyclerViewForWeeks);
        assertEquals(40, weeks.getAdapter().getItemCount());
        // Index 39 is the last row, so labels run one-based up to WEEKS.
        assertEquals("Week 40", ((CustomAdapter) weeks.getAdapter()).getWeek(39));

        // Row 4 is week 5, hence the saved label Week 5 and the saved position 4.
        Taps.tap(weeks, 4);

        SharedPreferences saved = main.getSharedPreferences("Week Number", 0);
        assertEquals("Week 5", saved.getString("Week Number", null));
        assertEquals("4", saved.getString("WEEK POSITION", null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PrescriptionActivity.class.getName(), next.getComponent().getClassName());
        // Building PrescriptionActivity from the captured intent checks that it shows the week
        // just saved in its title.
        PrescriptionActivity categories = Robolectric.buildActivity(PrescriptionActivity.class, next).setup().get();
        TextView title = categories.findViewById(R.id.toolbar_title_details);
        assertEquals("Select Category for Week 5 Tips", title.getText().toString());
    }

    @Test
    public void titleTapOpensThatArticle() {
        RecyclerView titles = main.findViewById(R.id.recyclerViewForNutrition);
        // The title count must equal the length of the activity's link array, so each row has a
        // page.
        assertEquals(Robolectric.buildActivity(NutritionWebviewActivity.class).get().link.length, titles.getAdapter().getItemCount());

        Taps.tap(titles, 2);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NutritionWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("NutritionPosition", -1));
        assertEquals("Eating for Feeding", next.getStringExtra("NutritionTitle"));
    }
}
