package pregnancy.pregnencytipsreloaded.apw.pregnancy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/** Taps a row of a list as a finger would: a touch down and up on the row. */
final class Taps {

    static void tap(RecyclerView list, int position) {
        // Scrolling and then idling the main looper runs layout, so the row has a view holder;
        // without it the lookup below returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // One pixel inside the row's corner, so findChildViewUnder hits this row.
        float x = row.getX() + 1, y = row.getY() + 1;
        // Down and up both at time 0 fall inside the tap timeout, so GestureDetector counts a
        // single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
