/*
 * Stand-in for the support library's LinearLayoutManager, which no registry here serves: hands on
 * to the framework's internal copy in android-all.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
