/*
 * Shows one membership's members and extra info in two swipeable tabs, each a StateLayout inside
 * its own SwipeRefreshLayout, and lets the user check members in. The presenter drives the screen
 * through the View callbacks (loading, content, empty, error and single-row updates), while the
 * activity passes user actions such as refresh, retry, search and check-in back to it. Scroll
 * positions of both lists are captured in onPause, kept across recreation in the instance state,
 * and applied once to the next list built. A check-in for another day runs in order: the row is
 * remembered, a date picker sets the date, then a note dialog hands row, date and note to the
 * presenter.
 */
package com.renlebex.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import butterknife.BindView
import com.renlebex.R
import com.renlebex.model.Cohort
import com.renlebex.model.QuestionAnswerRespondeesTriple
import com.renlebex.ui.mvp.contracts.KMembershipContract
import com.renlebex.ui.mvp.presenters.KMembershipPresenter
import com.renlebex.ui.views.StateLayout
import com.renlebex.util.AlertUtils
import com.renlebex.util.BaseInfoAdapter
import com.renlebex.util.BaseScreenAdapter
import com.renlebex.util.BaseScreenBuilder
import com.renlebex.util.DateTimeUtils
import com.renlebex.util.EmojiUtils
import com.renlebex.util.ItemConfig
import com.renlebex.util.MixpanelUtils
import com.renlebex.util.ResUtils
import com.renlebex.util.ScreenAdapter
import com.renlebex.util.SpannableUtils
import com.renlebex.util.ViewUtils
import com.renlebex.util.isNotEmpty
import com.renlebex.util.extensions.showEditTextAlert
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import kotlinx.android.synthetic.main.activity_membership.*
import java.util.Calendar
import java.util.Date

class KMembershipActivity : PresenterActivity<KMembershipPresenter>(), KMembershipContract.View, StateLayout.Listener, DatePickerDialog.OnDateSetListener {
    /**
     * Kept so single-row refreshes via update reach the adapter currently on screen; replaced each
     * time showMembers builds a new one.
     */
    private var membersAdapter: MembersAdapter? = null

    private var infoAdapter: InfoAdapter? = null

    /**
     * Pending scroll states, filled in onPause or from the saved bundle; each is applied to the
     * next list built for its tab and then set back to null.
     */
    private var membersRecyclerViewLayoutManagerState: Parcelable? = null
    private var infoRecyclerViewLayoutManagerState: Parcelable? = null

    /**
     * Set during the check-in flow, memberRow by startCheckInFlow and date by onDateSet, and read
     * when the note dialog is confirmed; neither is cleared afterwards.
     */
    private var memberRow: KMembershipContract.MemberRow? = null
    private var date: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_membership)

        // Fills the pending scroll states that showMembers and showInfo apply to the first lists
        // they build.
        restoreState(savedInstanceState)

        setupToolbar()
        setupViewPager()
        // The tabs take their titles from the pager adapter's getPageTitle, which setupViewPager
        // installs just before.
        setupTabLayout()
        setUpSwipeRefreshLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        setupSearchMenuItem(menu!!)
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves whatever is pending: the states captured in the latest onPause, or restored ones
        // not yet applied. restoreState reads the same keys.
        outState.putParcelable("membersRecyclerViewLayoutManagerState", membersRecyclerViewLayoutManagerState)
        outState.putParcelable("infoRecyclerViewLayoutManagerState", infoRecyclerViewLayoutManagerState)
    }

    override fun onPause() {
        super.onPause()
        // Both StateLayouts hold a RecyclerView under the same id from the provider module's R, so
        // each lookup is scoped to its own tab. The result is null when a list has no layout
        // manager yet.
        membersRecyclerViewLayoutManagerState = stateLayoutMembers!!.findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView).layoutManager?.onSaveInstanceState()
        infoRecyclerViewLayoutManagerState = stateLayoutInfo!!.findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView).layoutManager?.onSaveInstanceState()
    }

    override fun showLoading() {
        stateLayoutMembers!!.state = StateLayout.STATE_LOADING
        stateLayoutInfo!!.state = StateLayout.STATE_LOADING
        // Each state change asks for a menu rebuild, which invalidateSearchMenu only does while no
        // search query is active.
        invalidateSearchMenu()
    }

    override fun showErrorState() {
        // Both tabs get the same message and a retry button that asks the presenter to load again.
        for (stateLayout in arrayOf(stateLayoutMembers, stateLayoutInfo)) {
            stateLayout.setMessage(getString(R.string.we_could_not_load_membership, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)))
            stateLayout.actionButtonText = getString(R.string.try_again)
            stateLayout.setActionButtonOnClickListener {
                mPresenter.retry()
            }
            stateLayout.state = StateLayout.STATE_MESSAGE
        }
        invalidateSearchMenu()
    }

    override fun showEmptyState() {
        stateLayoutMembers!!.setMessage(getString(R.string.no_members_yet))
        // Drops any button text an earlier error or search state set on the layout.
        stateLayoutMembers!!.actionButtonText = null
        stateLayoutMembers!!.state = StateLayout.STATE_MESSAGE

        stateLayoutInfo!!.setMessage(getString(R.string.no_additional_info))
        stateLayoutInfo!!.actionButtonText = null
        stateLayoutInfo!!.state = StateLayout.STATE_MESSAGE

        invalidateSearchMenu()
    }

    override fun showEmptySearchState() {
        // Only the members tab changes; its button clears the query through the presenter and the
        // info tab keeps what it shows.
        stateLayoutMembers!!.showMessageState(getString(R.string.no_results_for_query), getString(R.string.clear_search)) {
            mPresenter.setQuery(null)
            invalidateSearchMenu()
        }
        invalidateSearchMenu()
    }

    override fun showMembers(memberRows: List<KMembershipContract.MemberRow>) {
        // An empty list goes to showEmptyState, which also replaces the info tab with its no-info
        // message.
        if (memberRows.isEmpty()) {
            showEmptyState()
            return
        }

        val recyclerView = stateLayoutMembers!!.findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView)
        // A new adapter is built on every call rather than updating the old one.
        val adapter = MembersAdapter(memberRows)
        membersAdapter = adapter
        ViewUtils.setupRecyclerViewWithDividers(recyclerView, adapter)
        scrollToWhereUserLeftOffIfApplicable(recyclerView, membersRecyclerViewLayoutManagerState)
        // Cleared after use so only the first list after a pause or restore jumps to the saved
        // position; later reloads start at the top.
        membersRecyclerViewLayoutManagerState = null
        stateLayoutMembers!!.state = StateLayout.STATE_CONTENT
        invalidateSearchMenu()
    }

    override fun showInfo(cohortsInfo: Map<Cohort, List<String>>?, questionsInfo: List<QuestionAnswerRespondeesTriple>?) {
        // Content is shown if any cohort has a non-empty list or there is at least one question
        // entry. For example cohorts {A: []} with null questions gives the message state.
        if (anyCohortsInfo(cohortsInfo) || anyQuestionsInfo(questionsInfo)) {
            val recyclerView = stateLayoutInfo!!.findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView)
            val adapter = InfoAdapter(cohortsInfo, questionsInfo, this)
            infoAdapter = adapter
            ViewUtils.setupRecyclerViewWithDividers(recyclerView, adapter)
            scrollToWhereUserLeftOffIfApplicable(recyclerView, infoRecyclerViewLayoutManagerState)
            infoRecyclerViewLayoutManagerState = null
            stateLayoutInfo!!.state = StateLayout.STATE_CONTENT
        } else {
            stateLayoutInfo!!.setMessage(getString(R.string.no_additional_info))
            stateLayoutInfo!!.actionButtonText = null
            stateLayoutInfo!!.state = StateLayout.STATE_MESSAGE
        }
    }

    override fun setMembershipTitle(title: String?) {
        setTitle(title)
    }

    override fun update(memberRow: KMembershipContract.MemberRow) {
        // Does nothing when no member list has been built yet or the row is not in the current
        // list.
        membersAdapter?.update(memberRow)
    }

    override fun checkInError(name: String?) {
        AlertUtils.showLongToast(getString(R.string.error_while_trying_to_check_in_x, name))
    }

    override fun onStateChanged(state: Int, stateLayout: StateLayout) {
        // The layout is matched to its refresh container by identity. The spinner stops on every
        // state change, and pull-to-refresh is off while loading, so a pull cannot call reload
        // again mid-load.
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(if (stateLayout === stateLayoutMembers) R.id.swipeRefreshLayoutMembers else R.id.swipeRefreshLayoutInfo)
        swipeRefreshLayout.isRefreshing = false
        when (state) {
            StateLayout.STATE_LOADING -> {
                swipeRefreshLayout.isEnabled = false
            }
            StateLayout.STATE_MESSAGE, StateLayout.STATE_CONTENT -> {
                swipeRefreshLayout.isEnabled = true
            }
        }
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Starts from the current moment and overwrites only year, month and day, so the time of
        // day is kept. Picking the 3rd at 14:25 gives the 3rd at 14:25.
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DATE, dayOfMonth)
        date = Date(cal.timeInMillis)

        // Continues the check-in chain begun by startCheckInFlow; the note dialog completes it.
        askUserToAddANote()
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        membersRecyclerViewLayoutManagerState = savedInstanceState?.getParcelable("membersRecyclerViewLayoutManagerState")
        infoRecyclerViewLayoutManagerState = savedInstanceState?.getParcelable("infoRecyclerViewLayoutManagerState")
    }

    private fun scrollToWhereUserLeftOffIfApplicable(recyclerView: RecyclerView, layoutManagerState: Parcelable?) {
        // A null state leaves the list at its default position; a list without a layout manager is
        // skipped as well.
        if (layoutManagerState != null) {
            recyclerView.layoutManager?.onRestoreInstanceState(layoutManagerState)
        }
    }

    private fun setupTabLayout() {
        tabLayout!!.setupWithViewPager(viewPager)
    }

    private fun setupViewPager() {
        // Pages are not inflated: instantiateItem returns the two refresh containers already in
        // the activity layout. destroyItem is empty, so the pager never removes them.
        // isViewFromObject can compare by identity because the returned object is the view itself.
        viewPager!!.adapter = object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}

            override fun getCount(): Int {
                return 2
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view === obj
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Position 0 is the members page; any other position is the info page.
                return findViewById<SwipeRefreshLayout>(if (position == 0) R.id.swipeRefreshLayoutMembers else R.id.swipeRefreshLayoutInfo)
            }

            override fun getPageTitle(position: Int): CharSequence {
                return getString(if (position == 0) R.string.members else R.string.info)
            }
        }
    }

    private fun anyCohortsInfo(cohortsInfo: Map<Cohort, List<String>>?): Boolean {
        var any = false
        // True when at least one cohort maps to a non-empty list. A null map, or keys whose lists
        // are null or empty, count as none. For example {A: [], B: ["x"]} gives true.
        cohortsInfo?.keys?.let {
            for (cohort in it) {
                cohortsInfo[cohort]?.let {
                    if (it.isNotEmpty()) {
                        any = true
                    }
                }
            }
        }
        return any
    }

    private fun anyQuestionsInfo(questionsInfo: List<QuestionAnswerRespondeesTriple>?): Boolean {
        // A null list counts as empty.
        return questionsInfo?.isNotEmpty() ?: false
    }

    private fun askUserToAddANote() {
        // The dialog's result is the entered note, passed on unchanged. The dialog is dismissed
        // first, and the check-in is sent only when both a row and a date have been set by the
        // earlier steps.
        showEditTextAlert(getString(R.string.optionally_you_can_add_a_note_to_this_check_in), getString(R.string.check_in)) { result, alertDialog ->
            alertDialog.dismiss()
            memberRow?.let {
                date?.let {
                    mPresenter?.checkIn(memberRow!!, date!!, result)
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setUpSwipeRefreshLayout() {
        swipeRefreshLayoutMembers!!.setColorSchemeColors(ResUtils.resolveColor(R.attr.colorAccent, this))
        // Both tabs reload the whole screen through the presenter. Registering as the StateLayout
        // listener lets onStateChanged turn each refresh container on or off.
        swipeRefreshLayoutMembers!!.setOnRefreshListener { mPresenter.reload() }
        stateLayoutMembers!!.setListener(this)

        swipeRefreshLayoutInfo!!.setColorSchemeColors(ResUtils.resolveColor(R.attr.colorAccent, this))
        swipeRefreshLayoutInfo!!.setOnRefreshListener { mPresenter.reload() }
        stateLayoutInfo!!.setListener(this)
    }

    private fun invalidateSearchMenu() {
        // Without a presenter the menu is always rebuilt. Otherwise it is rebuilt only when no
        // query is active. A rebuild reruns onCreateOptionsMenu and so setupSearchMenuItem.
        if (mPresenter == null) {
            invalidateOptionsMenu()
            return
        }
        if (mPresenter.getQuery().isNullOrEmpty()) {
            invalidateOptionsMenu()
        }
    }

    private fun setupSearchMenuItem(menu: Menu) {
        val searchMenuItem = menu.findItem(R.id.actionSearch)
        val searchView = searchMenuItem.actionView as SearchView

        // Restores an active query after a menu rebuild or recreation. The item is expanded and
        // the text filled in without submitting it again (false), and the field is left unfocused.
        if (!mPresenter.getQuery().isNullOrEmpty()) {
            searchMenuItem.expandActionView()
            searchView.setQuery(mPresenter.getQuery(), false)
            searchView.clearFocus()
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Remembers the previous text so a field the user has just emptied can be told apart
            // from one that was empty all along.
            var lastNewText: String? = null

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves SearchView to do its default submit handling as well.
                mPresenter.setQuery(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // clears the search once the user empties a previously non-empty query
                if (newText.isNullOrEmpty()) {
                    // For example typing "ab" and then deleting it sends setQuery(null). The early
                    // return skips the assignment below, so lastNewText stays "ab".
                    lastNewText?.let {
                        if (it.isNotEmpty()) {
                            mPresenter.setQuery(null)
                            return false
                        }
                    }
                }
                lastNewText = newText
                return false
            }
        })

        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // Returning true lets both expand and collapse go ahead.
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // collapsing the search view clears an active search
                mPresenter.getQuery()?.let {
                    if (it.isNotEmpty()) {
                        mPresenter.setQuery(null)
                    }
                }
                return true
            }
        })

        // on losing focus an empty search collapses, a non-empty one keeps showing the current query
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Reads the presenter's query, not the field's text, so unsubmitted typing is
                // replaced by the active query when focus leaves.
                if (mPresenter.getQuery().isNullOrEmpty()) {
                    searchMenuItem.collapseActionView()
                } else {
                    searchView.setQuery(mPresenter.getQuery(), false)
                }
            }
        }
    }

    private fun startCheckInFlow(memberRow: KMembershipContract.MemberRow) {
        // Stored in the field because the date and note steps run later in callbacks, and
        // askUserToAddANote reads it from there.
        this.memberRow = memberRow
        askUserToChooseADate()
    }

    private fun askUserToChooseADate() {
        val cal = Calendar.getInstance()
        // The picker opens on today. It allows dates from the start of last year up to the current
        // moment, so future days cannot be chosen.
        val datePickerDialog = DatePickerDialog.newInstance(this, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])

        val currentYear = cal.get(Calendar.YEAR)
        datePickerDialog.setYearRange(currentYear - 1, currentYear)
        datePickerDialog.maxDate = Calendar.getInstance()

        // The member's attendance dates are marked in the picker, each wrapped in its own
        // Calendar.
        val dates = memberRow?.member?.sortedAttendanceDates
        if (dates != null && dates.isNotEmpty()) {
            val highlightDates = dates.map {
                Calendar.getInstance().apply {
                    time = it
                }
            }.toTypedArray()
            datePickerDialog.highlightedDays = highlightDates
        }

        // The picker closes when the activity pauses, which also leaves the chain unfinished until
        // the user starts it again.
        datePickerDialog.dismissOnPause(true)
        datePickerDialog.show(supportFragmentManager, "DatePickerDialog")
    }

    inner class MembersAdapter(memberRows: List<KMembershipContract.MemberRow>) : ScreenAdapter() {
        init {
            for (memberRow in memberRows) {
                // One item per row, in the order the presenter gave them.
                items.add(MemberRowItem(memberRow))
            }
        }

        fun update(memberRow: KMembershipContract.MemberRow) {
            // A fresh item is built only to search with. Equality goes through memberRow, so a
            // match depends on MemberRow's own equals. A row not in the list is ignored.
            val index = items.indexOf(MemberRowItem(memberRow))
            if (index != -1) {
                notifyItemChanged(index)
            }
        }
    }

    @ItemConfig(layoutResId = R.layout.item_member)
    inner class MemberRowItem(val memberRow: KMembershipContract.MemberRow) : BaseScreenAdapter.Item<MemberRowItemViewHolder>() {
        /**
         * The subtitle lines for allergies (in red), kid notes, customer message and purchase
         * notes are added only when the member has a kid purchase. appendIfNotEmpty("\n") puts a
         * line break only between lines that are already there.
         */
        override fun bind(position: Int, citizenItemViewHolder: MemberRowItemViewHolder?) {
            if (citizenItemViewHolder != null) {
                citizenItemViewHolder.titleTextView.text = memberRow.member.name
                val member = memberRow.member
                val spannableUtils = SpannableUtils.create(this@KMembershipActivity)
                val kidPurchase = member.kidPurchase
                if (kidPurchase != null) {
                    if (kidPurchase.allergies.isNotEmpty()) {
                        spannableUtils.append(getString(R.string.allergies) + " " + kidPurchase.allergies, SpannableUtils.RED_COLOR)
                    }
                    if (kidPurchase.notes.isNotEmpty()) {
                        spannableUtils.appendIfNotEmpty("\n")
                        spannableUtils.append(getString(R.string.kid_notes) + " " + kidPurchase.notes, SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                    }
                    if (member.purchaseLevelMessage.isNotEmpty()) {
                        spannableUtils.appendIfNotEmpty("\n")
                        spannableUtils.append(getString(R.string.customer_message) + " " + member.purchaseLevelMessage, SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                    }
                    if (member.purchaseLevelNotes.isNotEmpty()) {
                        spannableUtils.appendIfNotEmpty("\n")
                        spannableUtils.append(getString(R.string.purchase_notes) + " " + member.purchaseLevelNotes, SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                    }
                }
                // The row's own last check-in date wins. Otherwise the member's last check-in is
                // used only if it is today. For example a stored check-in from last week with no
                // row date adds no line. A row date from an earlier day shows it in "EEE M/d"
                // form.
                var checkedInDate =
                        if (memberRow.lastPerformedCheckinDate != null) {
                            memberRow.lastPerformedCheckinDate
                        } else {
                            val lastCheckInTime = member.lastCheckInTime
                            if (lastCheckInTime != null && DateTimeUtils.isToday(lastCheckInTime)) {
                                lastCheckInTime
                            } else {
                                null
                            }
                        }
                if (checkedInDate != null) {
                    if (DateTimeUtils.isToday(checkedInDate)) {
                        spannableUtils.appendIfNotEmpty("\n")
                        spannableUtils.append(getString(R.string.checked_in_today), SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                    } else {
                        spannableUtils.appendIfNotEmpty("\n")
                        spannableUtils.append(getString(R.string.checked_in_for_x, DateTimeUtils.format("EEE M/d", checkedInDate)), SpannableUtils.SECONDARY_TEXT_COLOR_DARK)
                    }
                }

                spannableUtils.set(citizenItemViewHolder.subtitleTextView)
                // The subtitle takes no space when nothing was appended.
                if (citizenItemViewHolder.subtitleTextView.text == null || citizenItemViewHolder.subtitleTextView?.text?.length == 0) {
                    citizenItemViewHolder.subtitleTextView.visibility = View.GONE
                } else {
                    citizenItemViewHolder.subtitleTextView.visibility = View.VISIBLE
                }

                // While a request is pending, the spinner replaces the buttons. INVISIBLE keeps
                // the more-options button's space, so the row does not shift, and neither button
                // can be tapped.
                if (memberRow.request != null) {
                    ViewUtils.tint(citizenItemViewHolder.buttonProgressBar)
                    citizenItemViewHolder.buttonProgressBar.visibility = View.VISIBLE
                    citizenItemViewHolder.checkInMoreOptionsButton.visibility = View.INVISIBLE
                    citizenItemViewHolder.checkInForTodayButton.visibility = View.GONE
                } else {
                    citizenItemViewHolder.buttonProgressBar.visibility = View.GONE
                    citizenItemViewHolder.checkInMoreOptionsButton.visibility = View.VISIBLE
                    // The today button is hidden once the member's stored last check-in is today;
                    // the row's own check-in date is not used here.
                    if (member.lastCheckInTime != null && DateTimeUtils.isToday(member.lastCheckInTime)) {
                        citizenItemViewHolder.checkInForTodayButton.visibility = View.GONE
                    } else {
                        citizenItemViewHolder.checkInForTodayButton.visibility = View.VISIBLE
                    }
                }
                // Listeners are set again on every bind, so a recycled holder acts on the row it
                // shows now. The quick check-in uses the current moment and no note.
                citizenItemViewHolder.checkInForTodayButton.setOnClickListener {
                    mPresenter.checkIn(memberRow, Date(), null)
                }

                citizenItemViewHolder.checkInMoreOptionsButton.setOnClickListener {
                    startCheckInFlow(memberRow)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            // Equality and hash both go through memberRow, which is what lets
            // MembersAdapter.update find an existing item with a newly built one.
            return if (other is MemberRowItem) {
                memberRow == other.memberRow
            } else false
        }

        override fun hashCode(): Int {
            return memberRow.hashCode()
        }
    }

    /**
     * Its fields are filled by the matching view binding class when the holder is created. They
     * stay unset until then.
     */
    class MemberRowItemViewHolder(itemView: View) : BaseScreenAdapter.ItemViewHolder(itemView) {
        @field:BindView(com.renlebex.R.id.titleTextView)
        lateinit var titleTextView: TextView
        @field:BindView(com.renlebex.R.id.subtitleTextView)
        lateinit var subtitleTextView: TextView
        @field:BindView(com.renlebex.R.id.checkInForTodayButton)
        lateinit var checkInForTodayButton: Button
        @field:BindView(com.renlebex.R.id.checkInMoreOptionsButton)
        lateinit var checkInMoreOptionsButton: Button
        @field:BindView(com.renlebex.R.id.buttonProgressBar)
        lateinit var buttonProgressBar: ProgressBar
    }

    inner class InfoAdapter(cohortsInfo: Map<Cohort, List<String>>?, questionsInfo: List<QuestionAnswerRespondeesTriple>?, context: Context) : BaseInfoAdapter(context) {
        init {
            // Adds up to two sections in a fixed order, cohorts then responses, each as a
            // subheader carrying its content item. The !! follow the any checks, which return
            // false for null input.
            if (anyCohortsInfo(cohortsInfo)) {
                val infoSection = InfoSection(getString(R.string.cohorts), false)
                val subheader = InfoSubheaderItem(infoSection)
                val cohortsInfoItem = CohortsInfoItem(infoSection, cohortsInfo!!)
                subheader.setInfoItem(cohortsInfoItem)
                items.add(subheader)
            }
            if (anyQuestionsInfo(questionsInfo)) {
                val infoSection = InfoSection(getString(R.string.responses), false)
                val subheader = InfoSubheaderItem(infoSection)
                val questionsInfoItem = QuestionsInfoItem(infoSection, questionsInfo!!)
                subheader.setInfoItem(questionsInfoItem)
                items.add(subheader)
            }
        }
    }

    class ScreenBuilder(caller: Activity,
                        membershipId: Long,
                        membershipTitle: String?) : BaseScreenBuilder(caller, KMembershipActivity::class.java) {
        init {
            // The extras carry the membership id and title for the activity being opened.
            intent.putExtra("KEY_MEMBERSHIP_ID", membershipId)
            intent.putExtra("KEY_MEMBERSHIP_TITLE", membershipTitle)
        }

        override fun analytics() {
            // Reports the id read back from the intent, using 0 if the extra is absent.
            MixpanelUtils.create()
                    .put("PROPERTY_MEMBERSHIP_ID", intent.getLongExtra("KEY_MEMBERSHIP_ID", 0))
                    .track("Provider Membership View")
        }
    }
}
