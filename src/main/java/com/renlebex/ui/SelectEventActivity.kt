/*
 * Lets the user pick a date, shows that date's events as a paged list, and returns the tapped
 * event to the calling activity as its result. Picking a date in the dialog calls onDateSet, which
 * passes the date to the presenter. The presenter then calls back through the View methods to show
 * loading, data, pages, empty or error states. The nullable eventsAdapter is the shared state
 * those callbacks check: while it is null, states take over the whole StateLayout, and once it
 * exists, further pages and errors appear inside the list. Scrolling near the list's end asks the
 * presenter for the next page.
 */
package com.renlebex.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.renlebex.R
import com.renlebex.ui.mvp.contracts.SelectEventContract
import com.renlebex.ui.mvp.presenters.SelectEventPresenter
import com.renlebex.ui.views.StateLayout
import com.renlebex.util.BaseScreenAdapter
import com.renlebex.util.BaseScreenBuilder
import com.renlebex.util.DateTimeUtils
import com.renlebex.util.EmojiUtils
import com.renlebex.util.FeedColumn
import com.renlebex.util.FeedEventCard
import com.renlebex.util.FeedScreenAdapter
import com.renlebex.util.ItemConfig
import com.renlebex.util.ScreenAdapter
import com.renlebex.util.StringUtils
import com.renlebex.util.ViewUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

class SelectEventActivity : PresenterActivity<SelectEventPresenter>(),
        SelectEventContract.View,
        ViewUtils.OnFeedNearEndListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Holds the current moment until a date is picked, and only onDateSet sends it to the
     * presenter.
     */
    private var date: Date = Date()

    /**
     * Stays null until a non-empty page is shown, and clear() sets it back to null.
     */
    private var eventsAdapter: EventsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_event)

        setupToolbar()
        setupListeners()
        clear()
    }

    /**
     * The first request has no pages yet, so the whole screen shows loading. With pages and an
     * adapter, only the list footer shows the spinner.
     */
    override fun showNextPageLoadingIndicator(column: FeedColumn<*>) {
        val adapter: EventsAdapter? = this.eventsAdapter

        if (column.pages.isEmpty()) {
            findViewById<StateLayout>(R.id.stateLayout).setState(StateLayout.STATE_LOADING)
        } else if (adapter == null) {
            findViewById<StateLayout>(R.id.stateLayout).setState(StateLayout.STATE_LOADING)
        } else {
            adapter.showLoadingNextPage()
        }
    }

    /**
     * Without an adapter, a retry message replaces the whole screen. With one, the adapter shows
     * its own error item, so events already loaded stay visible.
     */
    override fun showNextPageFailedToLoad(column: FeedColumn<*>) {
        val message = this.getString(R.string.we_could_not_load_any_events, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE))
        val adapter: EventsAdapter? = this.eventsAdapter

        if (adapter == null) {
            findViewById<StateLayout>(R.id.stateLayout).showMessageState(message, this.getString(R.string.try_again), {
                mPresenter.retryToLoadNextPage(column)
            })
        } else if (adapter != null) {
            adapter.showPageFailedToLoad()
        }
    }

    /**
     * The action button reopens the date picker by clicking the date button from code.
     */
    override fun showNoData(column: FeedColumn<*>) {
        findViewById<StateLayout>(R.id.stateLayout).showMessageState(getString(R.string.no_events_on_date), this.getString(R.string.change_date), {
            findViewById<Button>(R.id.selectDateButton).callOnClick()
        })
    }

    /**
     * Builds a new adapter from the column's full data each time, replacing any list that was
     * already shown.
     */
    override fun showData(column: FeedColumn<*>) {

        if (mPresenter.posEventsColumn.data.isEmpty()) {
            this.showNoData(column)
            return
        }

        this.eventsAdapter = EventsAdapter()

        val recyclerView = findViewById<StateLayout>(R.id.stateLayout).findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView)
        val dimensionPixelSize = resources.getDimension(R.dimen.cardview_vertical_padding).toInt()
        val adapter = eventsAdapter
        ViewUtils.setupRecyclerViewWithCardPadding(recyclerView, adapter!!, dimensionPixelSize)
        ViewUtils.setUpOnFeedNearEndListener(findViewById<StateLayout>(R.id.stateLayout).findViewById(com.renlebex.provider.R.id.recyclerView), this)

        findViewById<StateLayout>(R.id.stateLayout).setState(StateLayout.STATE_CONTENT)
        eventsAdapter!!.showPage(mPresenter.posEventsColumn.data, mPresenter.posEventsColumn.isLoadingComplete)
    }

    /**
     * Appends the newest page to the list, or starts a fresh list when that page begins a new
     * result.
     */
    override fun showDataPage(column: FeedColumn<*>) {

        // A single page means a new query's first page. For example, pages.size 1 builds a new
        // adapter, while size 3 appends to the existing one.
        if (eventsAdapter == null || column.pages.size == 1) {
            val data = mPresenter.posEventsColumn.lastPageData

            if (data == null || data.isEmpty()) {
                this.showNoData(column)
                return
            }

            this.eventsAdapter = EventsAdapter()
            val recyclerView = findViewById<StateLayout>(R.id.stateLayout).findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView)
            val dimensionPixelSize = resources.getDimension(R.dimen.cardview_vertical_padding).toInt()
            ViewUtils.setupRecyclerViewWithCardPadding(recyclerView, eventsAdapter!!, dimensionPixelSize)
            ViewUtils.setUpOnFeedNearEndListener(findViewById<StateLayout>(R.id.stateLayout).findViewById(com.renlebex.provider.R.id.recyclerView), this)

            findViewById<StateLayout>(R.id.stateLayout).setState(StateLayout.STATE_CONTENT)
        }

        // isLoadingComplete tells the adapter whether more pages can still follow.
        eventsAdapter!!.showPage(mPresenter.posEventsColumn.lastPageData, mPresenter.posEventsColumn.isLoadingComplete)
    }

    /**
     * ViewUtils calls this when scrolling nears the last item, and the presenter decides whether
     * to fetch another page.
     */
    override fun onFeedNearEndListener(recyclerView: RecyclerView) {
        mPresenter.feedEndIsNear(mPresenter.posEventsColumn)
    }

    /**
     * Calendar.MONTH is zero-based, so monthOfYear is stored as received. Hour, minute and second
     * keep the current time from getInstance.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        val calendar = Calendar.getInstance()

        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        date = calendar.time

        findViewById<Button>(R.id.selectDateButton).visibility = View.VISIBLE
        findViewById<TextView>(R.id.dateTextView).text = DateTimeUtils.format("yyyy-MM-dd", date)
        if (mPresenter != null) {
            mPresenter.setDate(date)
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Clearing the default title leaves only the custom toolbar TextView showing the screen
        // name.
        title = null
        toolbarTitleTextView!!.text = this.getString(R.string.select_an_event)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupListeners() {

        // The picker opens on today and allows only currentYear − 1 to currentYear + 1.
        // dismissOnPause closes it when the activity pauses.
        findViewById<Button>(R.id.selectDateButton).setOnClickListener {
            val now = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog.newInstance(this@SelectEventActivity, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))

            val currentYear = now.get(Calendar.YEAR)
            datePickerDialog.setYearRange(currentYear - 1, currentYear + 1)
            datePickerDialog.dismissOnPause(true)

            datePickerDialog.show(supportFragmentManager, "DatePickerDialog")
        }
    }

    /**
     * Sets the starting prompt state and drops any adapter, so the next result builds a fresh
     * list.
     */
    private fun clear() {
        findViewById<StateLayout>(R.id.stateLayout).showMessageState(getString(R.string.you_can_search_events_by_date), this.getString(R.string.select_a_date), {
            findViewById<Button>(R.id.selectDateButton).callOnClick()
        })
        findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        eventsAdapter = null
    }

    /**
     * Launches this activity from the given caller through BaseScreenBuilder.
     */
    class ScreenBuilder(caller: Activity) : BaseScreenBuilder(caller, SelectEventActivity::class.java)

    /**
     * One list row per event card, with its layout taken from the ItemConfig annotation.
     */
    @ItemConfig(layoutResId = R.layout.card_event)
    inner class FeedEventCardItem(val card: FeedEventCard, uiActivity: Activity) : BaseScreenAdapter.Item<ScreenAdapter.EventCardItemHolder>() {

        /**
         * A WeakReference does not keep the activity alive.
         */
        val uiActivity: WeakReference<Activity>

        init {
            this.uiActivity = WeakReference(uiActivity)
        }

        override fun bind(position: Int, holder: ScreenAdapter.EventCardItemHolder) {
            holder.bind(card)

            // A tap returns the event under KEY_EVENT and the card under KEY_DATA_CARD with
            // RESULT_OK, then closes the screen. The Serializable casts throw if either object
            // does not implement it.
            holder.itemView.setOnClickListener {
                val resultIntent = Intent()

                resultIntent.putExtra("KEY_EVENT", card.event as Serializable)
                resultIntent.putExtra("KEY_DATA_CARD", card as Serializable)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    /**
     * Turns each FeedEventCard into a clickable card item.
     */
    inner class EventsAdapter : FeedScreenAdapter<FeedEventCard>() {

        override fun createItem(card: FeedEventCard): BaseScreenAdapter.Item<*> {
            return FeedEventCardItem(card, this@SelectEventActivity)
        }

        /**
         * The error footer's tap retries the next page of posEventsColumn without leaving the
         * list.
         */
        override fun createFeedErrorItem(): BaseScreenAdapter.FeedErrorItem {
            return BaseScreenAdapter.FeedErrorItem(StringUtils.get(R.string.we_could_not_load_more_customers,
                    EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)), StringUtils.get(R.string.tap_to_retry), {
                mPresenter.retryToLoadNextPage(mPresenter.posEventsColumn)
            })
        }
    }
}
