/*
 * Lays every adapter cell side by side at its natural width and scrolls the row by a pixel offset.
 * A data change only sets a flag and requests layout; the next onMeasure rebuilds all cells from
 * the adapter, and layoutChildren then places them. Touches go first to the cells, then to a
 * GestureDetector that turns drags into offset changes and taps into item clicks.
 */
package com.ib.qezyplay.Utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A single row of the adapter's cells that scrolls sideways. The cells are rebuilt when the data
 * changes; a tap on a cell calls the item click listener with that cell and its position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Starts true so the first measure pass runs the rebuild.
     */
    private boolean mDataChanged = true;
    /**
     * Pixels the row is scrolled left; layoutChildren keeps it between 0 and content width minus
     * view width.
     */
    private int mOffset = 0;
    private GestureDetector mGesture;

    /**
     * Used by setAdapter and by the adapter's notifications; invalidated data is handled the same
     * as changed data.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so the offset grows and the
                // cells shift left; the cells are placed at once rather than through
                // requestLayout.
                mOffset += (int) distanceX;
                layoutChildren();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children are added in adapter order and none are skipped, so child index i is
                // also the adapter position passed on.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mOffset = 0;
        mDataObserver.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mDataChanged) {
            mDataChanged = false;
            removeAllViewsInLayout();
            for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
                // convertView is always null, so each rebuild creates a fresh view for every item.
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Cells without their own params get wrap-content width and the row's full
                    // height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        // With an exact height, cells are measured to that height; otherwise they size freely and
        // the row takes the tallest one, bounded by resolveSize.
        boolean exact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        int heightSpec = exact ? MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each cell report its natural width, which layoutChildren
            // adds up.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (!exact) {
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChildren();
    }

    // Places the cells side by side, shifted left by the scroll offset kept within the row.
    private void layoutChildren() {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        // Three 200-px cells in a 500-px row give a total of 600, so an offset of 150 is cut to
        // 100 and the cells land at -100, 100 and 300; when the cells are narrower than the row
        // the bound is negative and max keeps 0.
        mOffset = Math.max(0, Math.min(mOffset, total - getWidth()));
        int x = -mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // super lets the children see the event first, and the detector still sees every event;
        // its true from onDown keeps the rest of the gesture coming here.
        return mGesture.onTouchEvent(ev) || handled;
    }
}
