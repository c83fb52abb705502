/*
 * Draws one calendar month in bands of fixed dp height and maps taps back to days. setMonthParams
 * computes the month length, the offset of day 1 and the localized title, which onDraw and
 * getDayAt read. onMeasure derives the integer cell width that both depend on, so taps resolve to
 * the cells that were drawn. The Delegate is asked per day on every draw and again on a tap, so
 * its answers can change without resetting the view.
 */
package com.renlebex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One month of a calendar: a title row (getMonthHeight() high), a row of day-of-week letters and
 * six rows of day numbers, seven cells (getCellWidth() wide) per row. Months are 0-based as in
 * Calendar.MONTH. The delegate decides which days are highlighted or enabled, and hears about taps
 * on enabled days.
 */
public class MonthView extends View {

    /**
     * All three methods receive the 0-based month, as passed to setMonthParams.
     */
    public interface Delegate {
        boolean shouldHighlightDay(int year, int month, int dayOfMonth);

        boolean isDayEnabled(int year, int month, int dayOfMonth);

        void dayTapped(int year, int month, int dayOfMonth);
    }

    private static final int DAYS_IN_WEEK = 7;
    private static final int MAX_WEEKS_IN_MONTH = 6;

    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDayOfWeekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mMonthHeight;
    private int mDayOfWeekHeight;
    private int mDayHeight;
    private int mDesiredCellWidth;
    private int mCellWidth;
    private float mHighlightRadiusInset;

    private int mTextColor;
    private int mDisabledTextColor;
    private int mHighlightedTextColor = Color.WHITE;

    private int mMonth;
    private int mYear;
    private int mFirstDayOfWeek = Calendar.SUNDAY;
    private int mDaysInMonth;
    /** Number of empty cells before day 1 in the first row. */
    private int mDayOffset;
    private CharSequence mTitle;

    private Delegate mDelegate;
    private int mTouchedDay = -1;

    public MonthView(Context context) {
        super(context);
        init(context);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mMonthHeight = dp(48);
        mDayOfWeekHeight = dp(32);
        mDayHeight = dp(44);
        mDesiredCellWidth = dp(44);
        mHighlightRadiusInset = dp(2);

        // Colours come from the context's theme, with black, gray and a fixed accent as fallbacks
        // when an attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(new int[]{
                android.R.attr.textColorPrimary,
                android.R.attr.textColorSecondary,
                android.R.attr.colorAccent});
        mTextColor = ta.getColor(0, Color.BLACK);
        int secondaryTextColor = ta.getColor(1, Color.GRAY);
        int accentColor = ta.getColor(2, 0xFF009688);
        ta.recycle();
        // Keeps the primary text colour's RGB and replaces its alpha with 0x42, e.g. 0xDE000000
        // becomes 0x42000000.
        mDisabledTextColor = (mTextColor & 0x00FFFFFF) | 0x42000000;

        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setTextSize(sp(16));
        mTitlePaint.setColor(mTextColor);

        mDayOfWeekPaint.setTextAlign(Paint.Align.CENTER);
        mDayOfWeekPaint.setTextSize(sp(12));
        mDayOfWeekPaint.setColor(secondaryTextColor);

        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setTextSize(sp(14));

        mHighlightPaint.setColor(accentColor);
        mHighlightPaint.setStyle(Paint.Style.FILL);

        Calendar now = Calendar.getInstance();
        setMonthParams(now.get(Calendar.MONTH), now.get(Calendar.YEAR), mFirstDayOfWeek);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param month          0-based, as Calendar.MONTH
     * @param firstDayOfWeek a Calendar day constant, e.g. Calendar.SUNDAY
     */
    public void setMonthParams(int month, int year, int firstDayOfWeek) {
        mMonth = month;
        mYear = year;
        mFirstDayOfWeek = firstDayOfWeek;

        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the calendar holds exactly midnight of day 1
        // of the requested month, which is also what the title formats.
        calendar.clear();
        calendar.set(year, month, 1);
        mDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Adding 7 keeps the result in 0..6: day 1 on a Sunday (1) with weeks starting Monday (2)
        // gives (1 - 2 + 7) % 7 = 6 empty cells.
        mDayOffset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK;

        Locale locale = Locale.getDefault();
        String pattern = DateFormat.getBestDateTimePattern(locale, "MMMMyyyy");
        mTitle = new SimpleDateFormat(pattern, locale).format(calendar.getTime());

        invalidate();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
        invalidate();
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    /**
     * Height of the title row at the top, below the top padding.
     */
    public int getMonthHeight() {
        return mMonthHeight;
    }

    public int getCellWidth() {
        return mCellWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the default dimensions the preferred content is 308dp wide and 48 + 32 + 6 x 44 =
        // 344dp high, six day rows even for shorter months; resolveSize honours an exact or
        // at-most parent size.
        int preferredWidth = mDesiredCellWidth * DAYS_IN_WEEK + getPaddingLeft() + getPaddingRight();
        int preferredHeight = mMonthHeight + mDayOfWeekHeight + mDayHeight * MAX_WEEKS_IN_MONTH
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(preferredWidth, widthMeasureSpec),
                             resolveSize(preferredHeight, heightMeasureSpec));
        // Integer division: up to 6 leftover pixels stay unused at the right edge; onDraw and
        // getDayAt both use this width.
        mCellWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / DAYS_IN_WEEK;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCellWidth = (w - getPaddingLeft() - getPaddingRight()) / DAYS_IN_WEEK;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = mCellWidth * DAYS_IN_WEEK;

        // Title
        float titleBaseline = top + mMonthHeight / 2f - (mTitlePaint.descent() + mTitlePaint.ascent()) / 2f;
        // The baseline above is shifted by half of ascent plus descent (ascent is negative), which
        // puts the text's vertical centre on the middle of the title row.
        canvas.drawText(String.valueOf(mTitle), left + width / 2f, titleBaseline, mTitlePaint);

        // Day-of-week letters
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        float dayOfWeekBaseline = top + mMonthHeight + mDayOfWeekHeight / 2f
                - (mDayOfWeekPaint.descent() + mDayOfWeekPaint.ascent()) / 2f;
        for (int column = 0; column < DAYS_IN_WEEK; column++) {
            // Rotates Calendar's 1..7 weekday constants to start at mFirstDayOfWeek: with Monday
            // (2) first, the last column gives (2 - 1 + 6) % 7 + 1 = 1, Sunday; getShortWeekdays()
            // is indexed by these constants.
            int dayOfWeek = (mFirstDayOfWeek - 1 + column) % DAYS_IN_WEEK + 1;
            String label = weekdays[dayOfWeek];
            // Only the first letter is drawn, upper-cased; an empty name stays empty so substring
            // cannot throw.
            label = label.isEmpty() ? "" : label.substring(0, 1).toUpperCase(Locale.getDefault());
            canvas.drawText(label, left + column * mCellWidth + mCellWidth / 2f, dayOfWeekBaseline, mDayOfWeekPaint);
        }

        // Days
        int daysTop = top + mMonthHeight + mDayOfWeekHeight;
        // One radius for all days: half the smaller of cell width and row height, minus the inset,
        // so each circle stays inside its cell.
        float radius = Math.min(mCellWidth, mDayHeight) / 2f - mHighlightRadiusInset;
        float textCenterOffset = (mDayPaint.descent() + mDayPaint.ascent()) / 2f;
        for (int day = 1; day <= mDaysInMonth; day++) {
            // Cells number left to right, then down: with offset 3, day 1 is cell 3 (row 0, column
            // 3) and day 5 is cell 7 (row 1, column 0).
            int cell = mDayOffset + day - 1;
            float centerX = left + (cell % DAYS_IN_WEEK) * mCellWidth + mCellWidth / 2f;
            float centerY = daysTop + (cell / DAYS_IN_WEEK) * mDayHeight + mDayHeight / 2f;

            boolean enabled = mDelegate == null || mDelegate.isDayEnabled(mYear, mMonth, day);
            boolean highlighted = mDelegate != null && mDelegate.shouldHighlightDay(mYear, mMonth, day);

            // mDayPaint is shared by all days, so its colour is set for each one.
            if (highlighted) {
                canvas.drawCircle(centerX, centerY, radius, mHighlightPaint);
                mDayPaint.setColor(mHighlightedTextColor);
            } else {
                mDayPaint.setColor(enabled ? mTextColor : mDisabledTextColor);
            }
            // Subtracting the half ascent-plus-descent offset centres the digits on the cell
            // centre; the default locale's digits are used.
            canvas.drawText(String.format(Locale.getDefault(), "%d", day), centerX, centerY - textCenterOffset, mDayPaint);
        }
    }

    /**
     * Day of month under the point, or -1 outside the day cells.
     */
    private int getDayAt(float x, float y) {
        float daysTop = getPaddingTop() + mMonthHeight + mDayOfWeekHeight;
        float relativeX = x - getPaddingLeft();
        // Rejects points above the day rows or left of the padding, and avoids dividing by a zero
        // size before layout.
        if (y < daysTop || relativeX < 0 || mCellWidth <= 0 || mDayHeight <= 0) {
            return -1;
        }

        int column = (int) (relativeX / mCellWidth);
        int row = (int) ((y - daysTop) / mDayHeight);
        // Points below the sixth row or right of the seventh column are outside every cell.
        if (column >= DAYS_IN_WEEK || row >= MAX_WEEKS_IN_MONTH) {
            return -1;
        }

        // Inverts the cell formula in onDraw: with offset 3, row 1 column 0 gives 1 x 7 + 0 - 3 +
        // 1 = 5; blank cells before day 1 or after the last day return -1.
        int day = row * DAYS_IN_WEEK + column - mDayOffset + 1;
        return day >= 1 && day <= mDaysInMonth ? day : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchedDay = getDayAt(event.getX(), event.getY());
                return true;

            case MotionEvent.ACTION_UP:
                int day = getDayAt(event.getX(), event.getY());
                if (day != -1 && day == mTouchedDay) {
                    // performClick() runs for any matched day, enabled or not; only an enabled day
                    // reaches the delegate.
                    performClick();
                    if (mDelegate != null && mDelegate.isDayEnabled(mYear, mMonth, day)) {
                        mDelegate.dayTapped(mYear, mMonth, day);
                    }
                }
                mTouchedDay = -1;
                return true;

            case MotionEvent.ACTION_CANCEL:
                mTouchedDay = -1;
                return true;
        }
        return true;
    }
}
