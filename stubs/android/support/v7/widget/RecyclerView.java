/*
 * Stand-in for the support library's RecyclerView, which no registry here serves: hands on to the
 * framework's internal copy in android-all, whose Adapter, ViewHolder and LayoutManager come
 * through this subclass.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RecyclerView extends com.android.internal.widget.RecyclerView {

    /**
     * Only the inflation constructor exists here; the support class also takes just a Context.
     */
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The framework's listener, taking this RecyclerView type in its two view methods. */
    public interface OnItemTouchListener extends com.android.internal.widget.RecyclerView.OnItemTouchListener {

        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e);

        void onTouchEvent(RecyclerView view, MotionEvent e);

        @Override
        default boolean onInterceptTouchEvent(com.android.internal.widget.RecyclerView view, MotionEvent e) {
            return onInterceptTouchEvent((RecyclerView) view, e);
        }

        @Override
        default void onTouchEvent(com.android.internal.widget.RecyclerView view, MotionEvent e) {
            onTouchEvent((RecyclerView) view, e);
        }
    }
}
