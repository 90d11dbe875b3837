/*
 * Draws a row of dots for a ViewPager, one per adapter page, with the current page's dot in
 * colorPrimary and the rest grey. setViewPager reads the adapter's count once, builds that many
 * dots and registers a single page listener that recolours them on each page change. The adapter
 * must be set before setViewPager is called; a count that changes later is not picked up until
 * setViewPager is called again.
 */
package ir.lanmerel.capoot.utils.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import ir.lanmerel.capoot.R;

/**
 * Row of dots under an image slider: one dot per page, the current page's dot highlighted.
 */
public class CircleIndicator extends LinearLayout {

    /**
     * Dot diameter and side margin in dp, turned into pixels by dpToPx.
     */
    private static final int DOT_SIZE_DP = 7;
    private static final int DOT_MARGIN_DP = 3;
    /**
     * Opaque grey in ARGB, for every dot except the selected one.
     */
    private static final int UNSELECTED_COLOR = 0xFFBDBDBD;

    /**
     * Kept so a later setViewPager can take the listener off the old pager.
     */
    private ViewPager viewPager;

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * The pager must not be null; it is read straight away by createDots.
     */
    public void setViewPager(ViewPager viewPager) {
        // A slider set again (a reloaded product) must not keep notifying this indicator twice
        if (this.viewPager != null)
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        this.viewPager = viewPager;
        createDots();
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void createDots() {
        removeAllViews();
        // A pager without an adapter gets no dots, and select then colours nothing.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // At density 3.0 this gives 21 px dots with 9 px on each side, so neighbouring dots sit 18
        // px apart.
        int size = dpToPx(DOT_SIZE_DP);
        int margin = dpToPx(DOT_MARGIN_DP);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        // Marks the pager's current page at once, so a pager already on page 2 lights the third
        // dot without waiting for a swipe.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets its own drawable, because a drawable shared by all dots would carry
            // one colour for all of them.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // A position outside 0 to count-1 leaves every dot grey.
            circle.setColor(i == position ? selectedColor : UNSELECTED_COLOR);
            getChildAt(i).setBackground(circle);
        }
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * One fixed instance is used for both adding and removing, so removeOnPageChangeListener in
     * setViewPager finds the one added before.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };
}
