/*
 * Shows a swipeable month calendar with previous and next buttons and keeps a list of selected
 * dates that the user toggles by tapping days. A tap flows from a MonthView page through the
 * Delegate methods here. It updates the selection, tells the Listener and the shared filter, then
 * rebuilds the pager so every page redraws its highlights. The pager covers a number of months
 * before and after now, read from layout attributes. Today's date is checked again on every
 * rebuild, and a change of day clears the selection.
 */
package com.renlebex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlebex.R;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.Filter;
import com.renlebex.util.SimpleDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CalendarView extends ViewGroup implements MonthView.Delegate, FilterView {

    /**
     * Receives the whole selection list after every tap, and again when a change of day clears it.
     */
    public interface Listener {
        void onDatesChanged(List<SimpleDate> dates);
    }

    private ViewPager mViewPager;
    private ImageButton mPreviousImageButton;
    private ImageButton mNextImageButton;
    private CalendarViewPagerAdapter mPagerAdapter;
    private SimpleDate mToday;
    private Listener mListener;
    /**
     * Once setDates runs, this is the caller's list object itself, so taps and sorting change that
     * list in place.
     */
    private List<SimpleDate> mSelectedDates = new ArrayList<>();
    /**
     * Months before and after now that the pager covers, set from layout attributes and zero
     * without them.
     */
    int mNumOfMonthsInPast = 0;
    int mNumOfMonthsInFuture = 0;
    /**
     * When false, days before today are reported disabled and taps on them are ignored.
     */
    boolean mAllowsPastDatesSelection = false;

    public CalendarView(Context context) {
        super(context);
        init(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pager is measured first because its first page supplies this view's own size, so the
        // pager must already hold a page; the chevrons are then measured no larger than that page.
        measureChild(mViewPager, widthMeasureSpec, heightMeasureSpec);
        int mainHeight = mViewPager.getChildAt(0).getMeasuredHeightAndState();
        int mainWidth = mViewPager.getChildAt(0).getMeasuredWidthAndState();
        setMeasuredDimension(mainWidth, mainHeight);

        int width = mViewPager.getChildAt(0).getMeasuredWidth();
        int height = mViewPager.getChildAt(0).getMeasuredHeight();
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        mPreviousImageButton.measure(widthSpec, heightSpec);
        mNextImageButton.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The pager fills the whole view, and the chevrons are placed over the month header row,
        // each centred in the first or last day column.
        mViewPager.layout(0, 0, r - l, b - t);
        MonthView monthView = ((MonthView) mViewPager.getChildAt(0));
        int headerHeight = monthView.getMonthHeight();
        int dateWidth = monthView.getCellWidth();

        int width = mPreviousImageButton.getMeasuredWidth();
        int height = mPreviousImageButton.getMeasuredHeight();
        // Example: a 48px header and a 24px button give a 12px offset, centring the button in the
        // header below the page's top padding.
        int verticalOffset = (headerHeight - height) / 2;
        int topMargin = monthView.getPaddingTop() + verticalOffset;
        int horizontalOffset = (dateWidth - width) / 2;
        int startMargin = monthView.getPaddingLeft() + horizontalOffset;
        mPreviousImageButton.layout(startMargin, topMargin, startMargin + width, topMargin + height);

        width = mNextImageButton.getMeasuredWidth();
        height = mNextImageButton.getMeasuredHeight();
        topMargin = monthView.getPaddingTop() + (headerHeight - height) / 2;
        horizontalOffset = (dateWidth - width) / 2;
        // Mirrors the left button: start from the right edge minus the right padding, then move
        // back by half the spare column width.
        int endMargin = ((r - l) - monthView.getPaddingRight()) - horizontalOffset;
        mNextImageButton.layout(endMargin - width, topMargin, endMargin, topMargin + height);
    }

    private FilterHolder mFilterHolder;

    @Override
    public void setFilterHolder(FilterHolder holder) {
        mFilterHolder = holder;
    }

    @Override
    public void show(Filter filter) {
        setDates(filter.getDates());
    }

    @Override
    public void filterOpened(Filter filter) {
        scrollToFirstSelectedDate();
    }

    @Override
    public boolean isActive() {
        // Active only when a filter exists and has at least one active date.
        return mFilterHolder != null && mFilterHolder.getFilter() != null && mFilterHolder.getFilter().getActiveDatesCount() > 0;
    }

    @Override
    public boolean shouldHighlightDay(int year, int month, int dayOfMonth) {
        // List contains compares with equals, so highlighting depends on SimpleDate equality.
        SimpleDate date = new SimpleDate(year, month, dayOfMonth);
        if (mSelectedDates.contains(date)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isDayEnabled(int year, int month, int dayOfMonth) {
        // Order matters: the past-date flag overrides everything, then today is enabled before the
        // past check. Without past selection, yesterday is disabled while today and tomorrow are
        // enabled.
        if (mAllowsPastDatesSelection) { return true; }
        if (mToday.equals(year, month, dayOfMonth)) { return true; }
        if (mToday.isAfter(year, month, dayOfMonth)) { return false; }
        return true;
    }

    @Override
    public void dayTapped(int year, int month, int dayOfMonth) {
        // Taps on disabled days leave the selection unchanged.
        if (!isDayEnabled(year, month, dayOfMonth)) {
            return;
        }

        SimpleDate date = new SimpleDate(year, month, dayOfMonth);
        // A second tap on the same day removes it again.
        if (mSelectedDates.contains(date)) {
            mSelectedDates.remove(date);
        } else {
            mSelectedDates.add(date);
        }

        // The Listener and the filter hear the change before the rebuild. reloadPager may then
        // clear the selection itself if the day has changed.
        onDatesChanged();

        // Rebuilds the adapter so every month page redraws its highlights, while staying on the
        // current page.
        reloadPager();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setDates(List<SimpleDate> dates) {
        // A null list is ignored and the current selection stays. Otherwise the given list itself
        // is kept, not a copy.
        if (dates == null) return;

        mSelectedDates = dates;

        reloadPager();
    }

    /**
     * Pushes the current list to the Listener and into the filter, then tells the holder that the
     * filter changed.
     */
    private void onDatesChanged() {
        if (mListener != null) {
            mListener.onDatesChanged(mSelectedDates);
        }

        if (mFilterHolder != null && mFilterHolder.getFilter() != null) {
            mFilterHolder.getFilter().setDates(mSelectedDates);
            mFilterHolder.filterUpdated();
        }
    }

    private final View.OnClickListener mChevronButtonsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any other view leaves add at zero and selects the current page again.
            int add = 0;
            if (v == mPreviousImageButton) {
                add = -1;
            } else if (v == mNextImageButton) {
                add = 1;
            }

            int oldPosition = mViewPager.getCurrentItem();
            int currentPosition = oldPosition + add;

            // Scrolls by one month with animation. updateButtonVisibility hides each chevron at
            // its end of the range.
            mViewPager.setCurrentItem(currentPosition, true);
        }
    };

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, then its children are moved into this view. Each child must
        // leave the inflated parent first, because a view has only one parent. Taking index 0 each
        // time works because removing a child shifts the rest down.
        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.view_calendar, this, false);
        while(mainView.getChildCount() > 0) {
            View child = mainView.getChildAt(0);
            mainView.removeView(child);
            addView(child);
        }

        // These lookups only find the views after the children have been moved into this view.
        mPreviousImageButton = (ImageButton) findViewById(R.id.previousImageButton);
        mNextImageButton = (ImageButton) findViewById(R.id.nextImageButton);
        mViewPager = (ViewPager) findViewById(R.id.monthViewPager);

        mPreviousImageButton.setOnClickListener(mChevronButtonsOnClickListener);
        mNextImageButton.setOnClickListener(mChevronButtonsOnClickListener);

        if (attrs != null) {
            // Reads the past range, the future range and the past-selection flag; any missing
            // value keeps its default.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CalendarView);
            mNumOfMonthsInPast = ta.getInt(2, 0);
            mNumOfMonthsInFuture = ta.getInt(1, 0);
            mAllowsPastDatesSelection = ta.getBoolean(0, false);
            ta.recycle();
        }

        // Builds the first adapter and opens the pager on page mNumOfMonthsInPast.
        reloadPager();
    }

    private final ViewPager.OnPageChangeListener mViewPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Alpha follows the swipe: offset 0 gives 1, 0.25 gives 0.5 and 0.5 gives 0. The
            // chevrons fade out halfway through a swipe and back in as it ends.
            float percent = Math.abs(0.5f - positionOffset) * 2;
            mPreviousImageButton.setAlpha(percent);
            mNextImageButton.setAlpha(percent);
        }

        @Override
        public void onPageSelected(int position) {
            // Hides a chevron when the newly selected page is at either end.
            updateButtonVisibility(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void reloadPager() {
        // Runs first so a change of day clears the selection before the pages are rebuilt.
        refreshToday();

        int position = mViewPager.getCurrentItem();
        // The first build has no previous page, so the pager opens mNumOfMonthsInPast pages from
        // the range start. Later rebuilds keep the page the user is on.
        if (mPagerAdapter == null) position = mNumOfMonthsInPast;

        // A fresh adapter each time makes the ViewPager recreate every page, which is how
        // highlight changes reach the MonthViews.
        mPagerAdapter = new CalendarViewPagerAdapter();
        mPagerAdapter.setMonthViewDelegate(this);
        // Past months are passed as a negative offset, so 3 past months becomes
        // dateSomeMonthsFromNow(-3).
        Calendar dateSomeMonthsAgo = DateTimeUtils.dateSomeMonthsFromNow(mNumOfMonthsInPast * -1);
        Calendar dateSomeMonthsFromNow = DateTimeUtils.dateSomeMonthsFromNow(mNumOfMonthsInFuture);
        mPagerAdapter.setRange(dateSomeMonthsAgo, dateSomeMonthsFromNow);
        mViewPager.setAdapter(mPagerAdapter);

        // Reset listener
        mViewPager.removeOnPageChangeListener(mViewPagerListener);

        // The listener is detached during this jump so it neither fades nor hides the chevrons.
        // Removing it before adding keeps exactly one registration across repeated rebuilds.
        mViewPager.setCurrentItem(position);

        mViewPager.addOnPageChangeListener(mViewPagerListener);
        // Called directly because the jump above ran with no page listener attached.
        updateButtonVisibility(mViewPager.getCurrentItem());
    }

    private void refreshToday() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so months here run from 0 to 11, the same values the
        // adapter uses.
        SimpleDate today = new SimpleDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (mToday == null) {
            // The first call only records today, so nothing is cleared during construction.
            mToday = today;
        } else if (!mToday.equals(today.getYear(), today.getMonth(), today.getDay())) {
            mToday = today;

            // Today has changed, reset selected dates to empty list
            mSelectedDates = new ArrayList<>();
            // The Listener and the filter are told about the now empty list.
            onDatesChanged();
        }
    }

    private void updateButtonVisibility(int position) {
        // INVISIBLE rather than GONE keeps the layout unchanged. With 13 pages, position 0 hides
        // the previous button and position 12 the next one; with a single page both are hidden.
        boolean showLeftButton = position > 0;
        boolean showRightButton = position < mPagerAdapter.getCount() - 1;

        mPreviousImageButton.setVisibility(showLeftButton ? VISIBLE : INVISIBLE);
        mNextImageButton.setVisibility(showRightButton ? VISIBLE : INVISIBLE);
    }

    public void scrollToFirstSelectedDate() {
        // Nothing to scroll to when BaseUtils.empty reports the selection empty.
        if (BaseUtils.empty(mSelectedDates)) { return; }
        // Sorts the selection in place, earliest first, which also reorders the list object passed
        // to setDates.
        Collections.sort(mSelectedDates, new Comparator<SimpleDate>() {
            @Override
            public int compare(SimpleDate l, SimpleDate r) {
                if (l.isBefore(r)) {
                    return -1;
                } else if (l.isAfter(r)) {
                    return 1;
                }
                return 0;
            }
        });
        // The earliest selected date decides the page.
        scrollToDate(mSelectedDates.get(0));
    }

    public void scrollToDate(SimpleDate date) {
        // Does nothing until a pager and its adapter exist.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }

        // A null date falls back to the first page, the oldest month.
        if (date == null) {
            mViewPager.setCurrentItem(0);
            return;
        }

        CalendarViewPagerAdapter adapter = (CalendarViewPagerAdapter) mViewPager.getAdapter();
        int position = -1;
        // Linear search for the page whose month and year match. A date outside the range also
        // falls back to page 0.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getMonthForPosition(i) == date.getMonth() && adapter.getYearForPosition(i) == date.getYear()) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            mViewPager.setCurrentItem(position);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    class CalendarViewPagerAdapter extends PagerAdapter {

        /**
         * Only the millisecond values of the range ends are copied in, so the caller's Calendar
         * objects are not kept.
         */
        private final Calendar mMinDate = Calendar.getInstance();
        private final Calendar mMaxDate = Calendar.getInstance();

        private int mCount;
        /**
         * Every page starts its week on Sunday; nothing here changes it.
         */
        private int mFirstDayOfWeek = Calendar.SUNDAY;

        private MonthView.Delegate mMonthViewDelegate;

        /**
         * Live pages by position, filled in instantiateItem and cleared in destroyItem.
         */
        private final SparseArray<ViewHolder> mItems = new SparseArray<ViewHolder>();

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page key is the ViewHolder, so a view matches when it is that holder's
            // container.
            return view == ((ViewHolder) o).container;
        }

        public void setRange(Calendar min, Calendar max) {
            mMinDate.setTimeInMillis(min.getTimeInMillis());
            mMaxDate.setTimeInMillis(max.getTimeInMillis());

            final int diffYear = mMaxDate.get(Calendar.YEAR) - mMinDate.get(Calendar.YEAR);
            // Example with MONTHS_IN_YEAR of 12: min in month 10 and max in month 1 of the next
            // year give 1*12 + 1 - 10 = 3, so 4 pages. The day of the month does not count.
            final int diffMonth = diffYear * DateTimeUtils.MONTHS_IN_YEAR + mMaxDate.get(Calendar.MONTH) - mMinDate.get(Calendar.MONTH);
            mCount = diffMonth + 1;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = CalendarView.this.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.view_month, container, false);
            MonthView monthView = (MonthView) itemView.findViewById(R.id.monthView);
            // Each page takes its month and year from its position. It sends taps and highlight
            // queries back through the delegate, which is this CalendarView.
            monthView.setMonthParams(getMonthForPosition(position), getYearForPosition(position), mFirstDayOfWeek);
            monthView.setDelegate(mMonthViewDelegate);

            ViewHolder holder = new ViewHolder(position, itemView, monthView);
            mItems.put(position, holder);
            // The view is added to the pager itself, while the holder is returned as the page key.
            container.addView(itemView);
            return holder;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView(((ViewHolder) obj).container);
            mItems.remove(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns the stored index, so on notifyDataSetChanged the ViewPager keeps each page
            // where it is.
            return ((ViewHolder) object).position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence result = null;
            // The title comes from the MonthView of the page stored at this position.
            ViewHolder holder = mItems.get(position);
            if (holder.calendar != null) {
                result = holder.calendar.getTitle();
            }
            return result;
        }

        private int getMonthForPosition(int position) {
            // Example with MONTHS_IN_YEAR of 12: min month 10 and position 3 give (3 + 10) % 12 =
            // 1.
            return (position + mMinDate.get(Calendar.MONTH)) % DateTimeUtils.MONTHS_IN_YEAR;
        }

        private int getYearForPosition(int position) {
            // Carries whole years: min month 10 and position 3 give 13 / 12 = 1, so the year after
            // the minimum's year.
            return (position + mMinDate.get(Calendar.MONTH)) / DateTimeUtils.MONTHS_IN_YEAR + mMinDate.get(Calendar.YEAR);
        }

        public void setMonthViewDelegate(CalendarView delegate) {
            mMonthViewDelegate = delegate;
        }
    }

    /**
     * Page key holding the position, root view and MonthView of one month page.
     */
    private static class ViewHolder {

        public final int position;
        public final View container;
        public final MonthView calendar;

        public ViewHolder(int position, View container, MonthView calendar) {
            this.position = position;
            this.container = container;
            this.calendar = calendar;
        }
    }
}
