/*
 * Shows memberships and members as two paged, searchable lists in swipeable tabs. Each list sits
 * in a StateLayout wrapped by its own SwipeRefreshLayout. The presenter owns both FeedColumn
 * objects and calls the view methods with the column that changed. Each view method then picks the
 * matching StateLayout and adapter by comparing that column with membershipColumn or
 * membersColumn. Near-end scrolling, pull-to-refresh, tab changes and search edits all go back to
 * the presenter. A check-in runs as a chain of dialogs (membership, date, note) that share the
 * checkInSession field until the presenter's checkIn receives it.
 */
package com.renlebex.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.renlebex.R
import com.renlebex.model.Membership
import com.renlebex.ui.mvp.contracts.MembershipsMembersContract
import com.renlebex.ui.mvp.presenters.MembershipsMembersPresenter
import com.renlebex.ui.views.StateLayout
import com.renlebex.util.AlertUtils
import com.renlebex.util.BaseScreenAdapter
import com.renlebex.util.BaseScreenBuilder
import com.renlebex.util.DateTimeUtils
import com.renlebex.util.EmojiUtils
import com.renlebex.util.FeedColumn
import com.renlebex.util.FeedScreenAdapter
import com.renlebex.util.FormattingUtils
import com.renlebex.util.ItemConfig
import com.renlebex.util.ResUtils
import com.renlebex.util.SpannableUtils
import com.renlebex.util.StringUtils
import com.renlebex.util.ViewUtils
import com.renlebex.util.error.ErrorUtils
import com.renlebex.util.extensions.showEditTextAlert
import com.renlebex.util.isNotEmpty
import com.google.android.material.tabs.TabLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

/**
 * Serves as the presenter's view and also as the listener for near-end scrolling, StateLayout
 * state changes, the date picker and ViewPager page changes, so all of these callbacks land on
 * this one instance.
 */
class MembershipsMembersActivity : PresenterActivity<MembershipsMembersPresenter>(), MembershipsMembersContract.View,
        ViewUtils.OnFeedNearEndListener, StateLayout.Listener, DatePickerDialog.OnDateSetListener, ViewPager.OnPageChangeListener {

    /**
     * The layout must be set first because every setup step looks views up by id. The ViewPager
     * needs its adapter before setupTabLayout links the TabLayout to it, so the tabs can take
     * their titles from getPageTitle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_memberships_members)
        setupToolbar()
        setupViewPager()
        setupTabLayout()
        setUpSwipeRefreshLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        // menu is forced non-null, and the search item's action view is cast to SearchView inside
        // setupSearchMenuItem.
        setupSearchMenuItem(menu!!)
        return true
    }

    /**
     * Picks the adapter and StateLayout for the column; a column matching neither leaves both
     * null. With no pages loaded, the whole StateLayout shows its loading state. Once pages exist
     * and an adapter is present, the adapter shows a loading row at the end of the list instead.
     * checkNotNull throws IllegalStateException when a full-screen state is needed but no
     * StateLayout was chosen.
     */
    override fun showNextPageLoadingIndicator(column: FeedColumn<*>) {
        val adapter: FeedScreenAdapter<*>?
        val stateLayout: StateLayout?

        if (column == mPresenter.membershipColumn) {
            adapter = membershipsAdapter
            stateLayout = findViewById(R.id.stateLayoutMemberships)
        } else if (column == mPresenter.membersColumn) {
            adapter = membersAdapter
            stateLayout = findViewById(R.id.stateLayoutMembers)
        } else {
            adapter = null
            stateLayout = null
        }

        when {
            // An empty pages list means the first page is loading, so the full-screen loader is
            // used even if an adapter from an earlier load still exists.
            column.pages.isEmpty() -> {
                checkNotNull(stateLayout).setState(StateLayout.STATE_LOADING)
            }

            adapter != null -> {
                adapter.showLoadingNextPage()
            }
            else -> {
                // Reached when pages exist but no adapter was created, as happens after
                // showDataPage met an empty first page and went to showNoData.
                checkNotNull(stateLayout).setState(StateLayout.STATE_LOADING)
            }
        }
    }

    /**
     * Any column other than membershipColumn is treated as the members column. Without an adapter,
     * the failure fills the StateLayout with a message and a retry button that asks the presenter
     * for the same column again. With an adapter, the adapter shows the error row built by its
     * createFeedErrorItem, and the rows already loaded stay on screen.
     */
    override fun showNextPageFailedToLoad(column: FeedColumn<*>) {
        val adapter: FeedScreenAdapter<*>?
        val stateLayout: StateLayout
        val message: String

        when (column) {
            mPresenter.membershipColumn -> {
                adapter = membershipsAdapter
                stateLayout = findViewById(R.id.stateLayoutMemberships)
                message = getString(R.string.we_could_not_load_any_memberships, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE))
            }
            else -> {
                adapter = membersAdapter
                stateLayout = findViewById(R.id.stateLayoutMembers)
                message = getString(R.string.we_could_not_load_any_members, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE))
            }
        }

        when (adapter) {
            null -> stateLayout.showMessageState(message, getString(R.string.try_again)) {
                mPresenter.retryToLoadNextPage(column)
            }
            else -> adapter.showPageFailedToLoad()
        }
    }

    /**
     * Chooses the empty-state text for the column; any column other than membershipColumn gets the
     * members hint. With an active search query, the message offers a clear-search button instead
     * of the plain hint.
     */
    override fun showNoData(column: FeedColumn<*>) {
        val message = getString(R.string.no_results_for_query)
        val stateLayout: StateLayout
        val hint: String

        when (column) {
            mPresenter.membershipColumn -> {
                stateLayout = findViewById(R.id.stateLayoutMemberships)
                hint = getString(R.string.no_memberships)
            }
            else -> {
                stateLayout = findViewById(R.id.stateLayoutMembers)
                hint = getString(R.string.no_members)
            }
        }

        when {
            mPresenter.query.isNotEmpty() -> {
                stateLayout.showMessageState(message, getString(R.string.clear_search)) {
                    mPresenter.setSearchQuery(null)
                    // invalidateOptionsMenu makes onCreateOptionsMenu run again.
                    // setupSearchMenuItem then finds the query empty and leaves the search item
                    // collapsed, without the old text.
                    invalidateOptionsMenu()
                }
            }
            else -> {
                stateLayout.showMessageState(hint, null, null)
            }
        }
    }

    /**
     * Rebuilds a column's whole list from all of its loaded data. It creates a new adapter in
     * place of any earlier one, wires the RecyclerView and the near-end listener, and switches the
     * StateLayout to content. Empty data goes to showNoData and leaves the stored adapter as it
     * was. A column matching neither case is ignored.
     */
    override fun showData(column: FeedColumn<*>) {
        when (column) {
            mPresenter.membershipColumn -> {
                if (mPresenter.membershipColumn.data.isEmpty()) {
                    showNoData(column)
                    return
                }

                val adapter = MembershipsAdapter()
                membershipsAdapter = adapter
                // The RecyclerView lives inside the StateLayout under an id from
                // com.renlebex.provider.R, not from this module's R.
                val recyclerView = findViewById<StateLayout>(R.id.stateLayoutMemberships)
                        .findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView)
                ViewUtils.setupRecyclerViewWithCardPadding(recyclerView, adapter,
                        resources.getDimension(R.dimen.cardview_vertical_padding).toInt())
                ViewUtils.setUpOnFeedNearEndListener(findViewById<StateLayout>(R.id.stateLayoutMemberships)
                        .findViewById(com.renlebex.provider.R.id.recyclerView), this)
                findViewById<StateLayout>(R.id.stateLayoutMemberships).setState(StateLayout.STATE_CONTENT)

                adapter.showPage(mPresenter.membershipColumn.data,
                        mPresenter.membershipColumn.isLoadingComplete)
            }
            mPresenter.membersColumn -> {
                if (mPresenter.membersColumn.data.isEmpty()) {
                    showNoData(column)
                    return
                }

                val adapter = MembersAdapter()
                membersAdapter = adapter
                val recyclerView = findViewById<StateLayout>(R.id.stateLayoutMembers)
                        .findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView)
                // Member rows use divider lines, while membership cards get vertical padding from
                // cardview_vertical_padding.
                ViewUtils.setupRecyclerViewWithDividers(recyclerView, adapter)
                ViewUtils.setUpOnFeedNearEndListener(findViewById<StateLayout>(R.id.stateLayoutMembers)
                        .findViewById(com.renlebex.provider.R.id.recyclerView), this)
                findViewById<StateLayout>(R.id.stateLayoutMembers).setState(StateLayout.STATE_CONTENT)

                adapter.showPage(mPresenter.membersColumn.data,
                        mPresenter.membersColumn.isLoadingComplete)
            }
        }

    }

    /**
     * Handles one newly loaded page. With no adapter yet, or when the column holds exactly one
     * page, a new adapter and a fresh RecyclerView setup replace the old list. Otherwise only
     * lastPageData goes to the existing adapter's showPage. Example: after pages 1 and 2,
     * pages.size is 2, so page 2's rows go to the current adapter; after a refresh back to one
     * page, a new adapter is made.
     */
    override fun showDataPage(column: FeedColumn<*>) {
        when (column) {
            mPresenter.membershipColumn -> {
                if (membershipsAdapter == null || column.pages.size == 1) {
                    // An empty first page shows the no-data state and returns before any adapter
                    // is created, so membershipsAdapter keeps its previous value.
                    if (mPresenter.membershipColumn.lastPageData.isNullOrEmpty()) {
                        showNoData(column)
                        return
                    }

                    val adapter = MembershipsAdapter()
                    membershipsAdapter = adapter
                    val recyclerView = findViewById<StateLayout>(R.id.stateLayoutMemberships)
                            .findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView)
                    ViewUtils.setupRecyclerViewWithCardPadding(recyclerView, adapter,
                            resources.getDimension(R.dimen.cardview_vertical_padding).toInt())
                    ViewUtils.setUpOnFeedNearEndListener(findViewById<StateLayout>(R.id.stateLayoutMemberships)
                            .findViewById(com.renlebex.provider.R.id.recyclerView), this)
                    findViewById<StateLayout>(R.id.stateLayoutMemberships).setState(StateLayout.STATE_CONTENT)
                }

                // checkNotNull holds here: the block above either ran and assigned an adapter, or
                // was skipped because one already existed.
                checkNotNull(membershipsAdapter).showPage(
                        mPresenter.membershipColumn.lastPageData,
                        mPresenter.membershipColumn.isLoadingComplete)
            }
            mPresenter.membersColumn -> {
                if (membersAdapter == null || column.pages.size == 1) {
                    if (mPresenter.membersColumn.lastPageData.isNullOrEmpty()) {
                        showNoData(column)
                        return
                    }

                    val adapter = MembersAdapter()
                    membersAdapter = adapter
                    val recyclerView = findViewById<StateLayout>(R.id.stateLayoutMembers)
                            .findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView)
                    ViewUtils.setupRecyclerViewWithDividers(recyclerView, adapter)
                    ViewUtils.setUpOnFeedNearEndListener(findViewById<StateLayout>(R.id.stateLayoutMembers)
                            .findViewById(com.renlebex.provider.R.id.recyclerView), this)
                    findViewById<StateLayout>(R.id.stateLayoutMembers).setState(StateLayout.STATE_CONTENT)
                }

                checkNotNull(membersAdapter).showPage(
                        mPresenter.membersColumn.lastPageData,
                        mPresenter.membersColumn.isLoadingComplete)
            }
        }
    }

    override fun showUnexpectedError() {
        AlertUtils.showUnexpectedErrorAlert(this)
    }

    /**
     * Rebinds one member row in place through MembersAdapter.update. Does nothing while the
     * members list has no adapter.
     */
    override fun update(memberRow: MembershipsMembersContract.MemberRow) {
        membersAdapter?.update(memberRow)
    }

    override fun checkInError(name: String?) {
        AlertUtils.showLongToast(getString(R.string.error_while_trying_to_check_in_x, name))
    }

    /**
     * Both RecyclerViews report here. The RecyclerView's parent is compared with each StateLayout
     * to decide which column should load its next page.
     */
    override fun onFeedNearEndListener(recyclerView: RecyclerView) {
        val containerLayout = recyclerView.parent as ViewGroup

        if (containerLayout == findViewById<StateLayout>(R.id.stateLayoutMemberships)) {
            mPresenter.feedEndIsNear(mPresenter.membershipColumn)
        }

        if (containerLayout == findViewById<StateLayout>(R.id.stateLayoutMembers)) {
            mPresenter.feedEndIsNear(mPresenter.membersColumn)
        }
    }

    /**
     * Any StateLayout other than the memberships one is mapped to the members swipe layout. A
     * state change always ends that layout's refresh spinner. Pull-to-refresh is allowed only in
     * the content and message states, so a swipe cannot start while a full-screen load runs. Other
     * states leave isEnabled unchanged.
     */
    override fun onStateChanged(state: Int, stateLayout: StateLayout) {
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(if (stateLayout == findViewById<StateLayout>(R.id.stateLayoutMemberships))
            R.id.swipeRefreshLayoutMemberships
        else
            R.id.swipeRefreshLayoutMembers)

        swipeRefreshLayout.isRefreshing = false

        when (state) {
            StateLayout.STATE_LOADING -> swipeRefreshLayout.isEnabled = false
            StateLayout.STATE_CONTENT, StateLayout.STATE_MESSAGE -> swipeRefreshLayout.isEnabled = true
        }
    }

    /**
     * Receives the date from the picker opened in askUserToChooseADate, which was seeded with
     * Calendar.MONTH, so monthOfYear uses the same zero-based months. Only year, month and day are
     * replaced, so the time of day when the Calendar was created is kept. Example: picking a past
     * day at 14:30 stores that day at 14:30. Without a checkInSession, the date is dropped and the
     * flow ends.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        checkInSession?.let {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            it.date = Date(calendar.timeInMillis)
            askUserToAddANote()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * The pager index is also the index into mPresenter.columns. That list's order must therefore
     * match the page order in setupViewPager: 0 for memberships, 1 for members.
     */
    override fun onPageSelected(position: Int) {
        mPresenter.columnActivated(mPresenter.columns[position])
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    private fun setupTabLayout() {
        findViewById<TabLayout>(R.id.tabLayout)
                .setupWithViewPager(findViewById(R.id.viewPager))
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // A null title removes the activity's default title text from the toolbar.
        title = null
        supportActionBar
            ?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The adapter inflates nothing. Both SwipeRefreshLayouts already exist in the activity layout,
     * and instantiateItem returns the matching one, which is also the key object that
     * isViewFromObject compares by identity. destroyItem is empty because instantiateItem never
     * adds anything to the container.
     */
    private fun setupViewPager() {
        findViewById<ViewPager>(R.id.viewPager).adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            // Fixed at two pages, matching instantiateItem and getPageTitle, where every position
            // other than 0 is the members page.
            override fun getCount(): Int = 2

            override fun instantiateItem(container: ViewGroup, position: Int): Any = when (position) {
                0 -> this@MembershipsMembersActivity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutMemberships)
                else -> this@MembershipsMembersActivity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutMembers)
            }

            override fun getPageTitle(position: Int): CharSequence = when (position) {
                0 -> this@MembershipsMembersActivity.getString(R.string.memberships)
                else -> this@MembershipsMembersActivity.getString(R.string.members)
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }
        }
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(this)
    }

    /**
     * When the menu is built or rebuilt while a query is active, the search item is expanded, the
     * text is restored without submitting, and focus is cleared.
     */
    private fun setupSearchMenuItem(menu: Menu) {
        val menuItem = menu.findItem(R.id.actionSearch)
        val searchView = menuItem.actionView as SearchView

        if (!mPresenter.query.isNullOrEmpty()) {
            menuItem.expandActionView()
            searchView.setQuery(mPresenter.query, false)
            searchView.clearFocus()
        }

        // Only submitting sends a query to the presenter; typing alone does not search. Returning
        // false leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            var lastNewText: String? = null
            override fun onQueryTextSubmit(query: String?): Boolean {
                mPresenter.setSearchQuery(query)
                return false
            }

            // Emptying the box resets the search only if the previous text was non-empty;
            // lastNewText is not updated in that branch. Example: "yoga" followed by "" clears the
            // presenter query.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrEmpty() && !lastNewText.isNullOrEmpty()) {
                    mPresenter.setSearchQuery(null)
                    return false
                }

                lastNewText = newText
                return false
            }
        })

        menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Collapsing the search item clears the presenter query only when one is set.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                if (!mPresenter.query.isNullOrEmpty()) {
                    mPresenter.setSearchQuery(null)
                }
                return true
            }
        })

        // On losing focus, an empty presenter query collapses the item. A non-empty query puts the
        // last submitted text back, so unsubmitted edits are discarded.
        searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val query = mPresenter.query
                if (query.isNullOrEmpty()) {
                    menuItem.collapseActionView()
                } else {
                    searchView.setQuery(query, false)
                }
            }
        }
    }

    /**
     * Each page gets an accent-colored spinner and a refresh action that reloads its own column.
     * This activity becomes each StateLayout's listener, so onStateChanged can manage the spinner.
     */
    private fun setUpSwipeRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutMemberships).setColorSchemeColors(
                ResUtils.resolveColor(R.attr.colorAccent, this))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutMemberships).setOnRefreshListener {
            mPresenter.reload(mPresenter.membershipColumn)
        }
        findViewById<StateLayout>(R.id.stateLayoutMemberships).listener = this

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutMembers).setColorSchemeColors(
                ResUtils.resolveColor(R.attr.colorAccent, this))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutMembers).setOnRefreshListener {
            mPresenter.reload(mPresenter.membersColumn)
        }
        findViewById<StateLayout>(R.id.stateLayoutMembers).listener = this
    }

    /**
     * Starts from a member row's options button. The flow continues through
     * askUserToSelectMembership, askUserToChooseADate, onDateSet and askUserToAddANote.
     */
    private fun startCheckInFlow(memberRow: MembershipsMembersContract.MemberRow) {
        askUserToSelectMembership(memberRow)
    }

    /**
     * A null or empty membership list is logged as unexpected and shows the generic error. A
     * single membership skips the choice dialog. Several memberships are listed by title (empty
     * for a null title), and the tapped index selects from the same list.
     */
    private fun askUserToSelectMembership(memberRow: MembershipsMembersContract.MemberRow) {
        val memberships = memberRow.member.memberships
        when {
            memberships.isNullOrEmpty() -> {
                ErrorUtils.logUnexpectedScenario("Attempt to check in member with no memberships")
                AlertUtils.showUnexpectedErrorAlert(this)
            }
            memberships!!.size == 1 -> {
                checkInSession = MembershipsMembersContract.CheckInSession(memberRow, memberships.first())
                askUserToChooseADate()
            }
            else -> {
                // Options are filled by index, so options[i] and memberships[i] refer to the same
                // membership in the click handler.
                val options = Array(memberships.size) { "" }

                memberships.withIndex().forEach { options[it.index] = it.value.title.orEmpty() }

                val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogStyle)
                dialogBuilder.setTitle(R.string.select_membership_to_check_in_for)
                // Cancel has no listener, so dismissing the dialog leaves checkInSession as it
                // was.
                dialogBuilder.setNegativeButton(R.string.cancel, null)

                dialogBuilder.setItems(options) { dialogInterface: DialogInterface, i: Int ->
                    val membership = memberships[i]
                    checkInSession = MembershipsMembersContract.CheckInSession(memberRow, membership)
                    askUserToChooseADate()
                }

                dialogBuilder.show()
            }
        }
    }

    /**
     * The picker opens on today's date. Only the current and previous year are offered, and today
     * is the latest selectable day, so a future date cannot be picked. Example: in year Y, only
     * Y-1 and Y are offered. dismissOnPause closes the picker when the activity pauses.
     */
    private fun askUserToChooseADate() {
        val now = Calendar.getInstance()
        val pickerDialog = DatePickerDialog.newInstance(
                this, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
        val currentYear = now[Calendar.YEAR]
        pickerDialog.setYearRange(currentYear - 1, currentYear)
        pickerDialog.maxDate = Calendar.getInstance()
        pickerDialog.dismissOnPause(true)
        pickerDialog.show(supportFragmentManager, "DatePickerDialog")
    }

    /**
     * The confirmed text becomes the session's note, and the session is then passed to the
     * presenter's checkIn.
     */
    private fun askUserToAddANote() {
        showEditTextAlert(
                title = getString(R.string.optionally_you_can_add_a_note_to_this_check_in),
                positiveButtonText = getString(R.string.check_in),
                resultHandler = { text, dialog ->
                    dialog.dismiss()
                    dialog.dismiss()
                    checkInSession?.let {
                        it.note = text
                        mPresenter.checkIn(it)
                    }
                })
    }

    /**
     * Wraps each Membership in a MembershipItem. Also builds the error row shown when a later page
     * fails, whose retry asks the presenter for the memberships column's next page.
     */
    inner class MembershipsAdapter : FeedScreenAdapter<Membership>() {
        public override fun createItem(membership: Membership): BaseScreenAdapter.Item<*> {
            return MembershipItem(membership, this@MembershipsMembersActivity)
        }

        public override fun createFeedErrorItem(): BaseScreenAdapter.FeedErrorItem {
            val text = StringUtils.get(R.string.we_could_not_load_more_memberships, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE))
            val buttonTitle = StringUtils.get(R.string.tap_to_retry)
            val activity = this@MembershipsMembersActivity
            return BaseScreenAdapter.FeedErrorItem(text, buttonTitle, {
                activity.mPresenter.retryToLoadNextPage(activity.mPresenter.membershipColumn)
            })
        }
    }

    /**
     * Reads the activity through a WeakReference. bind returns early, and taps do nothing, once
     * that reference has been cleared.
     */
    @ItemConfig(layoutResId = R.layout.card_membership_item)
    inner class MembershipItem(val membership: Membership, uiActivity: Activity) : BaseScreenAdapter.Item<MembershipItemCardViewHolder>() {
        val uiActivity: WeakReference<Activity> = WeakReference(uiActivity)

        override fun bind(position: Int, holder: MembershipItemCardViewHolder) {
            val activity = uiActivity.get() ?: return

            val titleText = membership.title.orEmpty()
            SpannableUtils.create(activity)
                    .apply {
                        // Inactive memberships show a struck-through title in the secondary text
                        // color.
                        if (membership.isActive) {
                            append(titleText)
                        } else {
                            append(titleText, SpannableUtils.STRIKE_THROUGH,
                                    SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                        }
                    }
                    .set(holder.titleTextView!!)

            // The subtitle reads as the formatted price, then " | ", then the members_x text
            // filled with the member count.
            SpannableUtils.create(activity)
                    .apply {
                        append(FormattingUtils.formatPrice(membership.price),
                                SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                        append(" | ")
                        append("${getString(R.string.members_x, membership.members)}",
                                SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                    }
                    .set(holder.subtitleTextView!!)

            // The visibility icon is shown only for memberships that are not visible.
            if (membership.isVisible) {
                holder.visibilityImageView!!.visibility = View.GONE
            } else {
                holder.visibilityImageView!!.visibility = View.VISIBLE
            }

            // Tapping a card opens that membership's screen with its id and title.
            holder.itemView.setOnClickListener {
                uiActivity.get()?.let {
                    KMembershipActivity.ScreenBuilder(it, membership.id, membership.title).start()
                }
            }
        }
    }

    /**
     * Wraps member rows in MemberItem. Its error row retries the members column.
     */
    inner class MembersAdapter : FeedScreenAdapter<MembershipsMembersContract.MemberRow>() {
        public override fun createItem(memberRow: MembershipsMembersContract.MemberRow): BaseScreenAdapter.Item<*> {
            return MemberItem(memberRow)
        }

        public override fun createFeedErrorItem(): BaseScreenAdapter.FeedErrorItem {
            val text = StringUtils.get(R.string.we_could_not_load_more_members, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE))
            val buttonTitle = StringUtils.get(R.string.tap_to_retry)
            val activity = this@MembershipsMembersActivity
            return BaseScreenAdapter.FeedErrorItem(text, buttonTitle, {
                activity.mPresenter.retryToLoadNextPage(activity.mPresenter.membersColumn)
            })
        }

        /**
         * A new MemberItem wrapping an equal memberRow finds the existing item through equals, and
         * that position is rebound. Rows not in the list are ignored.
         */
        fun update(memberRow: MembershipsMembersContract.MemberRow) {
            val memberItem = MemberItem(memberRow)
            val indexOfMemberItem = items.indexOf(memberItem)
            if (indexOfMemberItem != -1) {
                notifyItemChanged(indexOfMemberItem)
            }
        }
    }

    @ItemConfig(layoutResId = R.layout.item_member)
    inner class MemberItem(var memberRow: MembershipsMembersContract.MemberRow)
        : BaseScreenAdapter.Item<MemberItemCardViewHolder>() {

        /**
         * Builds the subtitle from up to four parts: membership titles, allergies in red, notes,
         * and the last check-in. appendIfNotEmpty adds a newline only when earlier text exists, so
         * the subtitle never starts with a blank line. Example: no memberships, allergies "nuts"
         * and no notes give a single allergies line.
         */
        override fun bind(position: Int, holder: MemberItemCardViewHolder) {
            val member = memberRow.member

            holder.titleTextView!!.text = member.name

            val spannableUtils = SpannableUtils.create(this@MembershipsMembersActivity)

            member.memberships?.let {
                if (it.isNotEmpty()) {
                    spannableUtils.append(FormattingUtils.concatenate(it.map { it.title.orEmpty() }),
                            SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                }
            }

            if (member.allergies.isNullOrBlank().not()) {
                spannableUtils.appendIfNotEmpty("\n")
                spannableUtils.append("${getString(R.string.allergies)} ${member.allergies}",
                        SpannableUtils.RED_COLOR)
            }

            if (member.notes.isNullOrBlank().not()) {
                spannableUtils.appendIfNotEmpty("\n")
                spannableUtils.append("${getString(R.string.notes)}: ${member.notes}",
                        SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
            }

            // A check-in today shows the checked_in_today text. Any other date is formatted with
            // "EEE M/d": a short weekday followed by month/day.
            memberRow.lastCheckInDate?.let {
                if (DateTimeUtils.isToday(it)) {
                    spannableUtils.appendIfNotEmpty("\n")
                    spannableUtils.append("${getString(R.string.checked_in_today)}",
                            SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                } else {
                    spannableUtils.appendIfNotEmpty("\n")
                    spannableUtils.append("${getString(R.string.checked_in_for_x, DateTimeUtils.format("EEE M/d", it))}",
                            SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                }
            }

            spannableUtils.set(holder.subtitleTextView!!)

            // An empty subtitle is set to GONE so it takes no space in the row.
            if (holder.subtitleTextView!!.text.isNullOrEmpty()) {
                holder.subtitleTextView!!.visibility = View.GONE
            } else {
                holder.subtitleTextView!!.visibility = View.VISIBLE
            }

            // The today button is always hidden; check-ins start only from the more-options
            // button.
            holder.checkInForTodayButton!!.visibility = View.GONE

            // While a request is pending, the progress bar shows and the options button turns
            // INVISIBLE, which keeps its space so the row does not shift.
            if (memberRow.request != null) {
                holder.buttonProgressBar!!.visibility = View.VISIBLE
                holder.checkInMoreOptionsButton!!.visibility = View.INVISIBLE
            } else {
                holder.buttonProgressBar!!.visibility = View.GONE
                holder.checkInMoreOptionsButton!!.visibility = View.VISIBLE
            }

            holder.checkInMoreOptionsButton!!.setOnClickListener {
                startCheckInFlow(memberRow)
            }
        }

        /**
         * Equality and hashCode depend only on memberRow, which MembersAdapter.update relies on to
         * find an item by a fresh wrapper.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as MemberItem
            return memberRow == other.memberRow
        }

        override fun hashCode(): Int {
            return memberRow.hashCode()
        }
    }

    /**
     * ButterKnife binding fills these fields from the item_member row's views, and unbind sets
     * them back to null, so they are nullable vars.
     */
    class MemberItemCardViewHolder(itemView: View) : BaseScreenAdapter.ItemViewHolder(itemView) {

        @BindView(R.id.titleTextView)
        var titleTextView: TextView? = null
        @BindView(R.id.subtitleTextView)
        var subtitleTextView: TextView? = null
        @BindView(R.id.checkInForTodayButton)
        var checkInForTodayButton: Button? = null
        @BindView(R.id.checkInMoreOptionsButton)
        var checkInMoreOptionsButton: Button? = null
        @BindView(R.id.buttonProgressBar)
        var buttonProgressBar: ProgressBar? = null

    }

    class MembershipItemCardViewHolder(itemView: View) : BaseScreenAdapter.ItemViewHolder(itemView) {

        @BindView(R.id.titleTextView)
        var titleTextView: TextView? = null
        @BindView(R.id.subtitleTextView)
        var subtitleTextView: TextView? = null
        @BindView(R.id.visibilityImageView)
        var visibilityImageView: ImageView? = null

    }

    /**
     * Starts this screen from caller. It takes no arguments beyond the calling activity.
     */
    class ScreenBuilder(caller: Activity) :
            BaseScreenBuilder(caller, MembershipsMembersActivity::class.java)

    /**
     * Set by showData and showDataPage, and null until the first non-empty memberships data
     * arrives. The loading and failure methods check it to choose between full-screen states and
     * in-list rows.
     */
    private var membershipsAdapter: MembershipsAdapter? = null

    private var membersAdapter: MembersAdapter? = null

    /**
     * Shared by the check-in dialogs: created when a membership is chosen, given a date in
     * onDateSet and a note in askUserToAddANote, then passed to the presenter.
     */
    private var checkInSession: MembershipsMembersContract.CheckInSession? = null

}
