/*
 * Draws a row of filled circles, one for each page of a linked ViewPager, with the current page's
 * circle in the active colour. setViewPager links the pager. Page changes then trigger a redraw,
 * and changes to the adapter's data trigger measuring again. onMeasure works out the needed width
 * and height from the page count, radius, spacing and padding, and shrinks the radius one pixel at
 * a time until the row fits. onDraw uses that calculated radius, so it depends on onMeasure having
 * run first.
 */
package com.renlebex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlebex.R;
import com.renlebex.util.BaseUtils;

/**
 * Circle indicator for ViewPager, intended to be used along with ViewPager's PagerAdapter
 */
public class CircleViewPagerIndicator extends View implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    private final static int DEFAULT_ACTIVE_COLOR = Color.WHITE;
    private final static int DEFAULT_INACTIVE_COLOR = Color.GRAY;
    private final static int DEFAULT_CIRCLE_RADIUS_IN_DP = 4;
    /**
     * Gap between circles as a multiple of the radius; 3 gives a gap of three radii.
     */
    private final static float DEFAULT_CIRCLE_SPACING_AS_CIRCLE_RADIUS_MULTIPLIER = 3;

    private Paint mPaint;
    private Rect mRect = new Rect();
    private ViewPager mViewPager;

    private int mActiveColor;
    private int mInactiveColor;

    // While the dimen resource is the input, the actual calculated circle radius also takes into account padding
    private int mSuppliedCircleRadius;
    /**
     * Radius chosen by onMeasure after shrinking to fit; onDraw draws with this one.
     */
    private int mCalculatedCircleRadius;

    private float mSuppliedCircleSpacingAsCircleRadiusMultiplier;

    public CircleViewPagerIndicator(Context context) {
        this(context, null);
    }
    public CircleViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CircleViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthAllowed = MeasureSpec.getSize(widthMeasureSpec);
        int heightAllowed = MeasureSpec.getSize(heightMeasureSpec);

        // Zero when no pager or adapter is linked.
        int numCircles = 0;
        if (mViewPager != null && mViewPager.getAdapter() != null) {
           numCircles = mViewPager.getAdapter().getCount();
        }

        int circleRadius = mSuppliedCircleRadius;
        calculateNeededSize(mRect, numCircles, circleRadius, mSuppliedCircleSpacingAsCircleRadiusMultiplier);

        // calculate the circle size again if it's too big for the available space
        while ((mRect.width() > widthAllowed || mRect.height() > heightAllowed)
                && circleRadius != BaseUtils.dpToPx(getContext(), 2)) {
            // Shrinks by one pixel each pass and stops once the row fits or the radius equals 2dp
            // in pixels.
            circleRadius--;
            calculateNeededSize(mRect, numCircles, circleRadius, mSuppliedCircleSpacingAsCircleRadiusMultiplier);
        }

        mCalculatedCircleRadius = circleRadius;
        // The measured size is the needed rectangle, not the size the parent offered.
        setMeasuredDimension(mRect.width(), mRect.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int numCircles = 0;
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            numCircles = mViewPager.getAdapter().getCount();
        }

        if (numCircles < 2) { return; } // not going to show anything if there's only one circle or none

        // The first circle's centre sits one radius inside the top and start padding.
        int centerY = getPaddingTop() + mCalculatedCircleRadius;
        int centerX = getPaddingStart() + mCalculatedCircleRadius;

        for (int i = 0; i < numCircles; i++) {
            if (i == mViewPager.getCurrentItem()) {
                mPaint.setColor(mActiveColor);
            } else {
                mPaint.setColor(mInactiveColor);
            }

            canvas.drawCircle(centerX, centerY, mCalculatedCircleRadius, mPaint);

            // Steps one diameter plus the gap: radius 8 and multiplier 3 move the centre by 8 + 24
            // + 8 = 40 pixels.
            centerX += mCalculatedCircleRadius + (mCalculatedCircleRadius * mSuppliedCircleSpacingAsCircleRadiusMultiplier) + mCalculatedCircleRadius;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // not used here
    }

    @Override
    public void onPageSelected(int position) {
        // Redraws so the active colour moves to the new page.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // not used here
    }

    @Override
    public void onAdapterChanged(ViewPager vp, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // Watches the new adapter's data so that a change in page count measures the view again.
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(mViewPagerAdapterDataSetObserver);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Registers for page changes and, if the pager already has an adapter, for that adapter's
        // data changes. An adapter set later is only picked up through onAdapterChanged.
        mViewPager.addOnPageChangeListener(this);
        if (mViewPager.getAdapter() != null) { mViewPager.getAdapter().registerDataSetObserver(mViewPagerAdapterDataSetObserver); }

        invalidate();
    }

    DataSetObserver mViewPagerAdapterDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout(); // we need to recalculate our size in case tabs are being added/removed
        }

        @Override
        public void onInvalidated() {
            // Handled like a change: the size is calculated again.
            requestLayout();
        }
    };

    private void calculateNeededSize(Rect rect, int numCircles, int circleRadius, float circleSpacingAsCircleRadiusMultiplier) {
        // Example without padding: 5 circles, radius 8 and multiplier 3 give 5*16 + 4*3*8 = 80 +
        // 96 = 176 wide and 16 high.
        float width = getPaddingStart() + numCircles * circleRadius * 2 + (numCircles - 1) * circleSpacingAsCircleRadiusMultiplier * circleRadius;
        int height = getPaddingTop() + circleRadius * 2 + getPaddingBottom();

        // The float width is truncated before the end padding is added.
        rect.set(0, 0, (int) width + getPaddingEnd(), height);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mActiveColor = DEFAULT_ACTIVE_COLOR;
        mInactiveColor = DEFAULT_INACTIVE_COLOR;
        mSuppliedCircleRadius = DEFAULT_CIRCLE_RADIUS_IN_DP;
        mSuppliedCircleSpacingAsCircleRadiusMultiplier = DEFAULT_CIRCLE_SPACING_AS_CIRCLE_RADIUS_MULTIPLIER;

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleViewPagerIndicator, 0, 0);
            // The styleable values supply the active colour, radius, spacing multiplier and
            // inactive colour, each falling back to its default. The radius default is converted
            // from dp to pixels.
            mActiveColor = ta.getColor(0, DEFAULT_ACTIVE_COLOR);
            mInactiveColor = ta.getColor(3, DEFAULT_INACTIVE_COLOR);
            mSuppliedCircleRadius = (int) ta.getDimension(1, BaseUtils.dpToPx(context, DEFAULT_CIRCLE_RADIUS_IN_DP));
            // The float is truncated to a whole number, so 2.5 gives 2. A value of 0.5 becomes 0,
            // which the check below replaces with the default of 3.
            mSuppliedCircleSpacingAsCircleRadiusMultiplier = (int) ta.getFloat(2, DEFAULT_CIRCLE_SPACING_AS_CIRCLE_RADIUS_MULTIPLIER);

            // make sure we have a positive multiplier in any case
            if (mSuppliedCircleSpacingAsCircleRadiusMultiplier <= 0.0f) { mSuppliedCircleSpacingAsCircleRadiusMultiplier = DEFAULT_CIRCLE_SPACING_AS_CIRCLE_RADIUS_MULTIPLIER; }

            ta.recycle();
        }
        // Without layout attributes, the measured radius starts from the default 4dp.
        if (attrs == null) { mSuppliedCircleRadius = BaseUtils.dpToPx(context, DEFAULT_CIRCLE_RADIUS_IN_DP); }

        mPaint = new Paint();
        // Draws filled circles; onDraw sets the colour again for each circle.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mInactiveColor);
    }
}
