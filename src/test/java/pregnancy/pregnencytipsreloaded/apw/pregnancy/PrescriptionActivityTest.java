/*
 * Robolectric tests of PrescriptionActivity, built after writing week 5 to the Week Number
 * preferences as a tap in MainActivity would: its rows must be the prescription_list categories in
 * order, a category tap must save that category and open PrescriptionDetailActivity, and the home
 * item must return to MainActivity.
 */
package pregnancy.pregnencytipsreloaded.apw.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pregnancy.pregnencytipsreloaded.apw.R;
import pregnancy.pregnencytipsreloaded.apw.adapter.CustomAdapter;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionActivityTest {

    private PrescriptionActivity open() {
        // Both keys are written before the activity is built, because it reads the saved week
        // while starting.
        RuntimeEnvironment.getApplication().getSharedPreferences("Week Number", 0).edit()
                .putString("Week Number", "Week 5").putString("WEEK POSITION", "4").commit();
        return Robolectric.buildActivity(PrescriptionActivity.class).setup().get();
    }

    @Test
    public void categoryTapSavesItAndOpensTheTip() {
        PrescriptionActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerViewForPrescription);
        String[] categories = activity.getResources().getStringArray(R.array.prescription_list);
        assertEquals(categories.length, list.getAdapter().getItemCount());
        for (int i = 0; i < categories.length; i++)
            assertEquals(categories[i], ((CustomAdapter) list.getAdapter()).getWeek(i));

        // Row 2 must hold Good to Know, the category the tap saves under Sub Category Name.
        Taps.tap(list, 2);

        assertEquals("Good to Know", activity.getSharedPreferences("Sub Category Name", 0).getString("Sub Category Name", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrescriptionDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeReturnsToMainActivity() {
        PrescriptionActivity activity = open();

        shadowOf(activity).clickMenuItem(R.id.action_home);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the activity also called finish, so it does not stay behind
        // MainActivity.
        assertTrue(activity.isFinishing());
    }
}
