/*
 * Lets the user search customers and returns the chosen one to the calling screen as a result.
 * Typing resets the screen to a hint. Pressing search or the keyboard action hides the keyboard
 * and hands the query to the presenter. The overridden view methods then show loading, pages of
 * results, a no-results message or errors. Results fill a CustomersAdapter that is created when a
 * first non-empty page arrives and dropped on every text change, so a null adapter marks the
 * initial screen. Tapping a card, or creating a customer in AddOrEditCustomerActivity under
 * request code 5, finishes with that customer under KEY_CUSTOMER.
 */
package com.renlebex.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.renlebex.R
import com.renlebex.model.Customer
import com.renlebex.model.Kid
import com.renlebex.model.User
import com.renlebex.ui.mvp.contracts.CustomersContract
import com.renlebex.ui.mvp.presenters.CustomersPresenter
import com.renlebex.ui.views.StateLayout
import com.renlebex.util.BaseScreenAdapter
import com.renlebex.util.BaseScreenBuilder
import com.renlebex.util.EmojiUtils
import com.renlebex.util.FeedColumn
import com.renlebex.util.FeedScreenAdapter
import com.renlebex.util.FormattingUtils
import com.renlebex.util.ItemConfig
import com.renlebex.util.StringUtils
import com.renlebex.util.Utils
import com.renlebex.util.ViewUtils
import kotlinx.android.synthetic.main.activity_customers.*
import java.lang.ref.WeakReference

/**
 * Activity that searches through the customers list
 *
 */
class CustomersActivity : PresenterActivity<CustomersPresenter>(), CustomersContract.View, ViewUtils.OnFeedNearEndListener {

    companion object {
        /**
         * Intent extra key used both to return the chosen customer and to read one back from the
         * add/edit screen.
         */
        const val KEY_CUSTOMER = "KEY_CUSTOMER"
    }

    /**
     * Null until a non-empty page is shown and reset by clear(); the view methods use null to tell
     * the first load from later pages.
     */
    private var customersAdapter: CustomersActivity.CustomersAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customers)
        setupToolbar()
        setupListeners()
        // Starts on the search hint with no adapter attached.
        clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code 5 is the one passed when the floating button opens the add/edit
                // screen, and the customer it returns is forwarded as this screen's result. The
                // cast throws if the extra is absent or is not a User.
                5 -> {
                    if (data != null) {
                        finishWithResult(data.getSerializableExtra(KEY_CUSTOMER) as User)
                    }
                }
            }
        }
    }

    override fun showNextPageLoadingIndicator(column: FeedColumn<*>) {
        // With no pages yet, the whole layout shows the loading state instead of a row inside the
        // list.
        if (column.pages.isEmpty()) {
            stateLayout.state = StateLayout.STATE_LOADING
            return
        }

        // Without an adapter there is no list to add a loading row to, so the full-screen loader
        // is used.
        if (customersAdapter == null) {
            stateLayout.state = StateLayout.STATE_LOADING
            return
        }

        customersAdapter?.showLoadingNextPage()
    }

    override fun showNextPageFailedToLoad(column: FeedColumn<*>) {
        val errorMessage = getString(R.string.we_could_not_load_any_customers, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE))
        val actionName = getString(R.string.try_again)

        // With no adapter, the failure fills the screen with a try-again action that retries the
        // same column; otherwise the adapter shows the failure inside the existing list.
        customersAdapter.let {
            if (it == null) {
                stateLayout.showMessageState(errorMessage, actionName) {
                    mPresenter.retryToLoadNextPage(column)
                }
            } else {
                it.showPageFailedToLoad()
            }
        }
    }

    override fun showNoData(column: FeedColumn<*>) {
        val errorMessage = getString(R.string.no_results_for_query)
        val actionName = getString(R.string.clear_search)

        // The clear action empties the field, which also runs clear() through the text watcher,
        // and then sends a null query.
        stateLayout.showMessageState(errorMessage, actionName) {
            searchQueryTextInputEditText.setText(null)
            mPresenter.setSearchQuery(null)
        }
    }

    override fun showData(column: FeedColumn<*>) {
        // Redraws every loaded customer at once; if there are none, the no-results message
        // replaces the list.
        if (mPresenter.customersColumn.data.isEmpty()) {
            showNoData(column)
            return
        }

        // A new adapter replaces any earlier one, so the list is rebuilt from the column's full
        // data.
        customersAdapter = CustomersAdapter()
        ViewUtils.setupRecyclerViewWithCardPadding(
                stateLayout.findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView),
                customersAdapter!!,
                resources.getDimension(R.dimen.cardview_vertical_padding).toInt())
        ViewUtils.setUpOnFeedNearEndListener(stateLayout.findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView), this)
        stateLayout.state = StateLayout.STATE_CONTENT

        customersAdapter!!.showPage(mPresenter.customersColumn.data, mPresenter.customersColumn.isLoadingComplete)
    }

    override fun showDataPage(column: FeedColumn<*>) {
        // The list is rebuilt for the first page, or for any page that arrives after clear()
        // dropped the adapter. For example, pages.size 1 rebuilds, while pages.size 3 with a live
        // adapter only appends.
        if (customersAdapter == null || column.pages.size == 1) {
            val customers = mPresenter.customersColumn.lastPageData?.toList()
            // A null lastPageData counts as empty, the same as an empty first page.
            if (customers.isNullOrEmpty()) {
                showNoData(column)
                return
            }

            customersAdapter = CustomersAdapter()
            ViewUtils.setupRecyclerViewWithCardPadding(
                    stateLayout.findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView),
                    customersAdapter!!,
                    resources.getDimension(R.dimen.cardview_vertical_padding).toInt())
            ViewUtils.setUpOnFeedNearEndListener(stateLayout.findViewById<RecyclerView>(com.renlebex.provider.R.id.recyclerView), this)
            stateLayout.state = StateLayout.STATE_CONTENT
        }

        // Unlike showData, only the last page's data is passed here.
        customersAdapter!!.showPage(mPresenter.customersColumn.lastPageData, mPresenter.customersColumn.isLoadingComplete)
    }

    /**
     * Forwards the near-end scroll signal for the customers column to the presenter.
     */
    override fun onFeedNearEndListener(recyclerView: RecyclerView) {
        mPresenter.feedEndIsNear(mPresenter.customersColumn)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        // The activity title is blanked so only the toolbar's own TextView shows the heading.
        title = null
        toolbarTitleTextView!!.text = getString(R.string.select_a_customer)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupListeners() {
        // Any editor action, such as the keyboard's search key, takes the same path as the search
        // button. The lambda returns callOnClick's result, which is true when a click listener
        // ran, so the action counts as handled.
        searchQueryTextInputEditText.setOnEditorActionListener { textView, i, keyEvent ->
            searchButton.callOnClick()
        }
        searchButton.setOnClickListener {
            // Hides the keyboard and moves focus to the background before the query is sent.
            Utils.hideKeyboard(this, searchQueryTextInputEditText)
            background.requestFocus()
            mPresenter?.setSearchQuery(searchQueryTextInputEditText.text?.toString())
        }
        searchQueryTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every edit, including setText from the no-results action, returns the screen to
                // the hint and drops the adapter, so results never stay on screen for changed
                // text.
                clear()
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        floatingActionButton.setOnClickListener {
            // Request code 5 is matched in onActivityResult, which returns the newly created
            // customer.
            AddOrEditCustomerActivity.ScreenBuilder(this).start(5)
        }
    }

    private fun clear() {
        stateLayout.showMessageState(getString(R.string.you_can_search_customers_by_first_or_last_name_email_phone_or_kid_names), null, null)
        // Detaching the adapter from the RecyclerView, not just nulling the field, takes the old
        // rows off the screen.
        recyclerView.adapter = null
        customersAdapter = null
    }

    /**
     * Turns each customer into a card item and supplies the row shown when a later page fails;
     * tapping that row retries the customers column.
     */
    inner class CustomersAdapter : FeedScreenAdapter<Customer>() {

        override fun createItem(`object`: Customer): BaseScreenAdapter.Item<*> {
            return CustomerItem(`object`, this@CustomersActivity)
        }

        override fun createFeedErrorItem(): BaseScreenAdapter.FeedErrorItem {
            val error = StringUtils.get(R.string.we_could_not_load_more_customers, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE))
            val action = StringUtils.get(R.string.tap_to_retry)
            return BaseScreenAdapter.FeedErrorItem(error, action) { mPresenter.retryToLoadNextPage(this@CustomersActivity.mPresenter.customersColumn) }
        }
    }

    class ScreenBuilder(caller: Activity) : BaseScreenBuilder(caller, CustomersActivity::class.java)

    @ItemConfig(layoutResId = R.layout.card_customer_item)
    inner class CustomerItem constructor(
            var customer: User,
            uiActivity: Activity) : BaseScreenAdapter.Item<CustomerItemCardViewHolder>() {

        /**
         * A weak reference lets the activity be collected even while adapter items still point to
         * it.
         */
        var uiActivity: WeakReference<Activity> = WeakReference(uiActivity)

        override fun bind(position: Int, holder: CustomerItemCardViewHolder) {
            // Skips binding once the referenced activity is gone.
            if (uiActivity.get() == null) return

            holder.titleTextView.text = customer.fullName

            // Collects the kids' first names and skips null ones. For example, kids Ann, an
            // unnamed kid and Ben give Ann and Ben joined by FormattingUtils.concatenate. No
            // names, or a null kids list, show the no-kids text.
            val kidFirstNames = ArrayList<String>()
            customer.kids?.forEach { kid: Kid -> kid.firstName?.let { kidFirstNames.add(it) } }
            val ids = if (kidFirstNames.isEmpty()) {
                getString(R.string.no_kids_on_file)
            } else {
                FormattingUtils.concatenate(kidFirstNames)
            }

            holder.subtitleTextView.text = ids

            // Tapping a card returns this customer under KEY_CUSTOMER and closes the screen.
            holder.itemView.setOnClickListener {
                if (uiActivity.get() == null) return@setOnClickListener
                finishWithResult(customer)
            }
        }
    }

    private fun finishWithResult(customer: User) {
        // Shared by card taps and the add/edit result: sets RESULT_OK with the customer as a
        // serializable extra, then finishes.
        val result = Intent()
        result.putExtra(KEY_CUSTOMER, customer)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Holds the card's two text views, which the ButterKnife binding class fills in and later
     * clears.
     */
    class CustomerItemCardViewHolder(itemView: View) : BaseScreenAdapter.ItemViewHolder(itemView) {

        @BindView(R.id.titleTextView)
        lateinit var titleTextView: TextView

        @BindView(R.id.subtitleTextView)
        lateinit var subtitleTextView: TextView
    }
}
