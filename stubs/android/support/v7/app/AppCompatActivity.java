/*
 * Stand-in for the support library's AppCompatActivity, which no registry here serves: the
 * framework Activity, with the support action bar calls handed on to the framework's own.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Gives the framework ActionBar; the support class returns the support ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
