/*
 * A MaterialCalendarView that lets the dialog restyle its month header row. The XML constructor
 * searches the child views once for the header and its title text, and the setters act only on
 * what that search found. onMeasure re-measures the header at a fixed height and grows the view's
 * height by any extra it needs. The one-argument constructor does no search, so the setters and
 * the height override do nothing for views built that way.
 */
package com.zendetix.m11_15_58.calc.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendetix.m11_15_58.calc.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarView extends MaterialCalendarView {

    /**
     * The header is the first LinearLayout child containing an ImageView whose content description
     * equals R.string.previous, ignoring case.
     */
    private LinearLayout topBar = null;
    /**
     * A value of 0 means no height override.
     */
    private int topBarHeight = 0;
    /**
     * The first TextView that follows the previous-month button in the header row.
     */
    private TextView titleTextView = null;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        findTopBar();
    }

    /**
     * Only stored here; it takes effect at the next measure pass, and setting it does not request
     * one.
     */
    public void setTopBarHeight(int height) {
        topBarHeight = height;
    }

    public void setTopBarTextColor(int textColor) {
        if (titleTextView != null) {
            titleTextView.setTextColor(textColor);
        }
    }

    public void setTopBarPaddingTop(int paddingTop) {
        if (topBar != null) {
            topBar.setPadding(topBar.getPaddingLeft(),
                    paddingTop,
                    topBar.getPaddingRight(),
                    topBar.getPaddingBottom());
        }
    }

    /**
     * Searches only the direct children and their direct children, stopping at the first matching
     * row.
     */
    private void findTopBar() {
        String prevMonthButtonContentDescription = getContext().getString(R.string.previous);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View viewGroup = getChildAt(i);
            if (viewGroup instanceof LinearLayout) {
                int viewGroupChildCount = ((LinearLayout)viewGroup).getChildCount();
                for (int j = 0; j < viewGroupChildCount; ++j) {
                    View view = ((LinearLayout)viewGroup).getChildAt(j);
                    if (view instanceof ImageView) {
                        if (view.getContentDescription().toString().equalsIgnoreCase(prevMonthButtonContentDescription)) {
                            topBar = (LinearLayout) viewGroup;
                        }
                    } else if (topBar != null && view instanceof TextView && titleTextView == null) {
                        titleTextView = (TextView) view;
                    }
                }
                if (topBar != null) {
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (topBar != null && topBarHeight > 0) {
            int topBarWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(topBar.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int oldTopBarMeasuredHeight = topBar.getMeasuredHeight();
            // The exact height is the override plus the header's current padding, so 56 px with 8
            // px top and 0 px bottom padding gives 64 px.
            int topBarHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(topBarHeight + topBar.getPaddingTop() + topBar.getPaddingBottom(), View.MeasureSpec.EXACTLY);
            topBar.measure(topBarWidthMeasureSpec, topBarHeightMeasureSpec);

            int newTopBarMeasuredHeight = topBar.getMeasuredHeight();
            // The view only grows. If the re-measured header is shorter, the height from
            // super.onMeasure stays.
            if (newTopBarMeasuredHeight > oldTopBarMeasuredHeight) {
                int measuredHeight = getMeasuredHeight() + (newTopBarMeasuredHeight - oldTopBarMeasuredHeight);
                int measuredWidth = getMeasuredWidth();
                setMeasuredDimension(measuredWidth, measuredHeight);
            }
        }
    }

}
