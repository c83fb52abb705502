/*
 * Runs a two-step point-of-sale screen. The user picks a customer and a salable item on other
 * screens, then continues to a purchase screen chosen by the item's type. Child screens are
 * started with request codes. onActivityResult stores the returned customer, item and display card
 * in activity fields and queues a Runnable, which onResume posts to the toolbar 200 ms later to
 * rebind the two list rows and update the bottom panel. The rows read those same fields at bind
 * time, so they must be rebound after every change. A successful purchase clears both selections
 * and plays a full-screen animation, and each resume can show a persistent snackbar with the card
 * reader's status.
 */
package com.renlebex.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindDimen
import butterknife.ButterKnife
import butterknife.OnClick

import com.airbnb.lottie.LottieAnimationView
import com.renlebex.R
import com.renlebex.model.Event
import com.renlebex.model.EventPackage
import com.renlebex.model.Membership
import com.renlebex.model.Product
import com.renlebex.model.Salable
import com.renlebex.model.User
import com.renlebex.ui.views.StateLayout
import com.renlebex.util.BaseScreenAdapter
import com.renlebex.util.BaseScreenBuilder
import com.renlebex.util.DataCard
import com.renlebex.util.EventPackageCard
import com.renlebex.util.FeedEventCard
import com.renlebex.util.MembershipCard
import com.renlebex.util.PosFeatureFlag
import com.renlebex.util.ProductCard
import com.renlebex.util.ScreenAdapter
import com.renlebex.util.SpannableUtils
import com.renlebex.util.StoreCategory
import com.renlebex.util.StoreItemCard
import com.renlebex.util.StringUtils
import com.renlebex.util.ViewUtils
import com.renlebex.util.error.ErrorUtils
import com.renlebex.util.nameAndSN
import com.renlebex.util.BaseConstants
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.model.external.ConnectionStatus
import com.stripe.stripeterminal.model.external.Reader

class PointOfSaleActivity : BaseActivity() {
    @BindDimen(R.dimen.purchase_panel_height)
    @JvmField
    var purchasePanelHeight = 0
    /**
     * Deferred UI update built in onActivityResult and posted from onResume; each runnable sets
     * this back to null after it runs, so a later resume does not repeat it.
     */
    private var resultRunnable: Runnable? = null
    private var adapter: PointOfSaleAdapter? = null
    /**
     * Selected customer; the proceed panel appears only while both this and item are non-null.
     */
    private var customer: User? = null
    /**
     * Selected item, always one of Event, Membership, EventPackage or Product as set in
     * onActivityResult; it is paired with dataCard, which supplies the text shown for it.
     */
    private var item: Salable? = null
    private var dataCard: DataCard? = null
    /**
     * Last reader-status snackbar shown; updatePanel dismisses it once both selections exist so it
     * does not cover the panel.
     */
    private var snackbar: Snackbar? = null

    /**
     * ButterKnife.bind must run before updatePanel, because updatePanel reads purchasePanelHeight;
     * with nothing selected yet, it pushes the panel off screen by that height.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_of_sale)
        ButterKnife.bind(this)
        setupToolbar()
        setupRecyclerView()
        updatePanel()
        findViewById<StateLayout>(R.id.stateLayout).state = StateLayout.STATE_CONTENT
    }

    /**
     * Android delivers onActivityResult before onResume when a child screen returns, so any
     * runnable queued there is ready here; the 200 ms post lets the screen settle before rows
     * change.
     */
    override fun onResume() {
        super.onResume()
        if (resultRunnable != null) findViewById<Toolbar>(R.id.toolbar).postDelayed(resultRunnable, 200)
        // Runs on every resume, so the reader status is checked again after returning from the
        // settings screen or any picker.
        checkStripeTerminalStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so backing out of a picker keeps the current selection.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Code 4 matches the customer picker started from CustomerItem. The cast is non-null,
            // so an absent extra throws here instead of storing null.
            4 -> if (data != null) {
                customer = data.getSerializableExtra("KEY_CUSTOMER") as User
                resultRunnable = Runnable {
                    handleCustomerResult()
                    resultRunnable = null
                }
            }
            // Codes 6, 15, 16 and 17 match the four entries of the ItemItem popup menu. Each
            // branch replaces item and dataCard together so showItemDescription finds a card of
            // the matching type.
            6 -> if (data != null) {
                item = data.getSerializableExtra("KEY_EVENT") as Event
                dataCard = data.getSerializableExtra("KEY_DATA_CARD") as FeedEventCard
                resultRunnable = Runnable {
                    handleItemResult()
                    resultRunnable = null
                }
            }
            15 -> if (data != null) {
                item = data.getSerializableExtra("KEY_SALABLE") as Membership
                dataCard = data.getSerializableExtra("KEY_DATA_CARD") as MembershipCard
                resultRunnable = Runnable {
                    handleItemResult()
                    resultRunnable = null
                }
            }
            16 -> if (data != null) {
                item = data.getSerializableExtra("KEY_SALABLE") as EventPackage
                dataCard = data.getSerializableExtra("KEY_DATA_CARD") as EventPackageCard
                resultRunnable = Runnable {
                    handleItemResult()
                    resultRunnable = null
                }
            }
            17 -> if (data != null) {
                item = data.getSerializableExtra("KEY_SALABLE") as Product
                dataCard = data.getSerializableExtra("KEY_DATA_CARD") as ProductCard
                resultRunnable = Runnable {
                    handleItemResult()
                    resultRunnable = null
                }
            }
            // Code 18 is the request code every purchase screen is started with from
            // proceedButtonOnClick; the returned data is not read. dataCard is left as it is, but
            // ItemItem checks item first, so a stale card is never shown.
            18 -> {
                customer = null
                item = null
                resultRunnable = Runnable {
                    handlePurchaseSuccessResult()
                    resultRunnable = null
                }
            }
        }
    }

    /**
     * The fields are copied to locals so Kotlin can smart-cast them; the mutable properties
     * themselves cannot be smart-cast.
     */
    @OnClick(R.id.proceedButton)
    fun proceedButtonOnClick() {
        val item = item
        val customer = customer
        // Dispatch goes by the item's runtime type, and each purchase screen gets the customer and
        // returns with code 18. An item of any other Salable type starts nothing.
        if (customer != null && item != null) {
            if (item is Event) {
                ReservationActivity.ScreenBuilder(this, item).customer(customer).start(18)
            } else if (item is Membership) {
                MembershipPurchaseActivity.ScreenBuilder(this, item).customer(customer).start(18)
            } else if (item is EventPackage) {
                EventPackagePurchaseActivity.ScreenBuilder(this, item).customer(customer).start(18)
            } else if (item is Product) {
                ProductPurchaseActivity.ScreenBuilder(this, item).customer(customer).start(18)
            }
        } else {
            // Reached if the button is tapped while a selection is missing, which updatePanel is
            // meant to prevent by keeping the panel hidden.
            ErrorUtils.logUnexpectedScenario("Proceed button was enabled but prerequisite check failed")
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        title = getString(R.string.point_of_sale)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The adapter always holds exactly two rows, customer then item; see PointOfSaleAdapter.
     */
    private fun setupRecyclerView() {
        adapter = PointOfSaleAdapter()
        ViewUtils.setupRecyclerViewWithDividers(findViewById(R.id.recyclerView), adapter!!)
    }

    /**
     * Passes the row class to the adapter so the customer row rebinds and shows the new name, then
     * updates the panel for the new selection state.
     */
    private fun handleCustomerResult() {
        if (adapter != null) adapter!!.notifyItemChanged(CustomerItem::class.java)
        updatePanel()
    }

    private fun handleItemResult() {
        if (adapter != null) adapter!!.notifyItemChanged(ItemItem::class.java)
        updatePanel()
    }

    /**
     * Both rows are rebound because onActivityResult has just nulled both fields, and updatePanel
     * therefore hides the panel before the animation starts.
     */
    private fun handlePurchaseSuccessResult() {
        if (adapter != null) adapter!!.notifyItemChanged(CustomerItem::class.java)
        if (adapter != null) adapter!!.notifyItemChanged(ItemItem::class.java)
        updatePanel()
        playSuccessAnimation()
    }

    /**
     * Hides the content and shows the Lottie view for one playback, then swaps back when the
     * animation ends. Old listeners are removed first so repeated purchases do not stack end
     * handlers.
     */
    private fun playSuccessAnimation() {
        findViewById<StateLayout>(R.id.stateLayout).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.successAnimationView).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.successAnimationView).removeAllAnimatorListeners()
        findViewById<LottieAnimationView>(R.id.successAnimationView).addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<StateLayout>(R.id.stateLayout).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.successAnimationView).visibility = View.GONE
            }
        })
        findViewById<LottieAnimationView>(R.id.successAnimationView).playAnimation()
    }

    /**
     * Shows the panel when both customer and item are set and hides it otherwise. A translationY
     * of 0 means shown, and purchasePanelHeight means hidden.
     */
    private fun updatePanel() {
        if (customer != null && item != null) {
            if (snackbar != null) {
                snackbar!!.dismiss()
            }

            // Slide the purchase panel in only if it is still hidden
            if (findViewById<ConstraintLayout>(R.id.panel).translationY != 0f) {
                (findViewById<View>(R.id.panelButton) as Button).text = getString(R.string.proceed)

                // This slides from fully hidden (purchasePanelHeight) to resting (0). For example,
                // with a height of 80 px it moves up 80 px.
                val slideIn = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.panel), "translationY", purchasePanelHeight.toFloat(), 0f)
                slideIn.duration = BaseConstants.PURCHASE_PANEL_ANIMATION_DURATION.toLong()
                slideIn.start()
            }
        } else {
            // Hiding is immediate, with no animation, so the panel can never stay visible for an
            // incomplete selection.
            findViewById<ConstraintLayout>(R.id.panel).translationY = purchasePanelHeight.toFloat()
        }
    }

    /**
     * Skipped entirely when the point-of-sale feature flag is off. Terminal.getInstance is called
     * only after isInitialized, and a reader counts only when the status is CONNECTED and a reader
     * object exists; in every other case the "no card reader" text is shown.
     */
    private fun checkStripeTerminalStatus() {
        if (!PosFeatureFlag.isPosEnabled()) return
        val reader: Reader? = if (Terminal.isInitialized() &&
                Terminal.getInstance().connectionStatus == ConnectionStatus.CONNECTED &&
                Terminal.getInstance().connectedReader != null) {
            Terminal.getInstance().connectedReader
        } else {
            null
        }
        val message: String = if (reader != null) {
            getString(R.string.connected_to_reader, reader.nameAndSN)
        } else {
            getString(R.string.no_card_reader_short)
        }

        // The snackbar stays until it is dismissed, either by updatePanel or by the user. Its
        // action opens the reader settings screen, and returning from there triggers this check
        // again through onResume.
        snackbar = Snackbar.make(findViewById(R.id.background), message, BaseTransientBottomBar.LENGTH_INDEFINITE)
                .setAction(R.string.settings) { StripeTerminalSettingsActivity.ScreenBuilder(this).start() }
        snackbar!!.show()
    }

    /**
     * Row order is fixed: customer first, then item.
     */
    inner class PointOfSaleAdapter : ScreenAdapter() {
        init {
            items.add(CustomerItem())
            items.add(ItemItem())
        }
    }

    /**
     * Rebinding reads the outer customer field, so the row always reflects the latest selection.
     */
    inner class CustomerItem : BaseScreenAdapter.SubheaderItem() {
        override fun bind(position: Int, holder: BaseScreenAdapter.SubheaderItemHolder) {
            holder.subHeaderTextView.text = getString(R.string.customer)
            if (customer != null) {
                holder.button.setText(R.string.change)
                SpannableUtils.create(this@PointOfSaleActivity)
                        .append(customer?.fullName, SpannableUtils.PRIMARY_TEXT_COLOR)
                        .set(holder.hintTextView)
                // Once a name is shown, only the button reopens the picker.
                holder.hintTextView.setOnClickListener(null)
            } else {
                holder.button.setText(R.string.select)
                SpannableUtils.create(this@PointOfSaleActivity)
                        .append(getString(R.string.select_or_add_a_customer), SpannableUtils.HINT_TEXT_COLOR)
                        .set(holder.hintTextView)
                // With nothing chosen, tapping the hint acts like the button.
                holder.hintTextView.setOnClickListener { holder.button.callOnClick() }
            }
            // Both "Change" and "Select" open the same customer picker with code 4.
            holder.button.setOnClickListener { CustomersActivity.ScreenBuilder(this@PointOfSaleActivity).start(4) }
        }
    }

    /**
     * Mirrors CustomerItem for the item, except the button opens a menu of item kinds instead of a
     * single picker.
     */
    inner class ItemItem : BaseScreenAdapter.SubheaderItem() {
        override fun bind(position: Int, holder: BaseScreenAdapter.SubheaderItemHolder) {
            holder.subHeaderTextView.text = getString(R.string.item)
            if (item != null) {
                holder.button.setText(R.string.change)
                showItemDescription(holder.hintTextView)
                holder.hintTextView.setOnClickListener(null)
            } else {
                holder.button.setText(R.string.select)
                SpannableUtils.create(this@PointOfSaleActivity)
                        .append(getString(R.string.select_an_item_to_sell), SpannableUtils.HINT_TEXT_COLOR)
                        .set(holder.hintTextView)
                holder.hintTextView.setOnClickListener { holder.button.callOnClick() }
            }
            // Each menu entry starts its picker with the request code that onActivityResult
            // matches to the cast for that kind: 6 for events, 15 for memberships, 16 for class
            // packs and 17 for products.
            holder.button.setOnClickListener { v: View ->
                val popupMenu = PopupMenu(this@PointOfSaleActivity, holder.button, Gravity.END)
                menuInflater.inflate(R.menu.pos_salable_items, popupMenu.menu)
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                    if (menuItem.itemId == R.id.actionActivity) {
                        SelectEventActivity.ScreenBuilder(this@PointOfSaleActivity).start(6)
                    } else if (menuItem.itemId == R.id.actionMembership) {
                        StoreActivity.ScreenBuilder(this@PointOfSaleActivity).category(StoreCategory.MEMBERSHIPS).start(15)
                    } else if (menuItem.itemId == R.id.actionClassPack) {
                        StoreActivity.ScreenBuilder(this@PointOfSaleActivity).category(StoreCategory.CLASS_PACKS).start(16)
                    } else if (menuItem.itemId == R.id.actionProduct) {
                        StoreActivity.ScreenBuilder(this@PointOfSaleActivity).category(StoreCategory.PRODUCTS).start(17)
                    }
                    // The listener returns false for every entry after starting the picker.
                    false
                }
            }
        }

        /**
         * Chooses a layout by the item's type and uses the card only when its class matches. If it
         * does not match, the text view is left unchanged.
         */
        private fun showItemDescription(textView: TextView?) {
            if (textView == null) return
            if (item is Event) {
                val dataCard = if (dataCard is FeedEventCard) dataCard as FeedEventCard? else null
                if (dataCard != null) {
                    // Event layout: title, then date and time, then price, then location, each on
                    // its own line, followed by a line of optional notes.
                    SpannableUtils.create(this@PointOfSaleActivity)
                            .append(dataCard.eventTitle, SpannableUtils.PRIMARY_TEXT_COLOR)
                            .append("\n")
                            .append(dataCard.date, SpannableUtils.PRIMARY_TEXT_COLOR)
                            .append(" ")
                            .append(dataCard.time, SpannableUtils.PRIMARY_TEXT_COLOR)
                            .append("\n")
                            .append(dataCard.price, SpannableUtils.PRIMARY_TEXT_COLOR)
                            .append("\n")
                            .append(dataCard.fullLocationLabel, SpannableUtils.PRIMARY_TEXT_COLOR)
                            .append("\n")
                            .also {
                                // Notes are joined with " | " only between the ones present, in
                                // the order age, activity spots, series spots, activity waitlist,
                                // series waitlist. For example, if only activity spots "3 left"
                                // and series waitlist "2 waiting" are present, the line reads "3
                                // left | 2 waiting".
                                val ageNote = dataCard.ageNote
                                val activitySpotsNote = dataCard.activitySpots
                                val activityWaitlistedNote = dataCard.activityWaitlisted
                                val activitySoldOut = dataCard.isActivitySoldOut
                                val seriesSpotsNote = dataCard.seriesSpots
                                val seriesWaitlistedNote = dataCard.seriesWaitlisted
                                val seriesSoldOut = dataCard.isSeriesSoldOut
                                var hasPrevious = false
                                if (StringUtils.notEmpty(ageNote)) {
                                    it.append(ageNote, SpannableUtils.PRIMARY_TEXT_COLOR)
                                    hasPrevious = true
                                }
                                if (StringUtils.notEmpty(activitySpotsNote)) {
                                    if (hasPrevious) {
                                        it.append(" | ")
                                    }
                                    // Spot counts turn red when sold out; waitlist notes are
                                    // always yellow.
                                    if (activitySoldOut) {
                                        it.append(activitySpotsNote, SpannableUtils.RED_COLOR)
                                    } else {
                                        it.append(activitySpotsNote, SpannableUtils.PRIMARY_TEXT_COLOR)
                                    }
                                    hasPrevious = true
                                }
                                if (StringUtils.notEmpty(seriesSpotsNote)) {
                                    if (hasPrevious) {
                                        it.append(" | ")
                                    }
                                    if (seriesSoldOut) {
                                        it.append(seriesSpotsNote, SpannableUtils.RED_COLOR)
                                    } else {
                                        it.append(seriesSpotsNote, SpannableUtils.PRIMARY_TEXT_COLOR)
                                    }
                                    hasPrevious = true
                                }
                                if (StringUtils.notEmpty(activityWaitlistedNote)) {
                                    if (hasPrevious) {
                                        it.append(" | ")
                                    }
                                    it.append(activityWaitlistedNote, SpannableUtils.YELLOW_COLOR)
                                    hasPrevious = true
                                }
                                if (StringUtils.notEmpty(seriesWaitlistedNote)) {
                                    if (hasPrevious) {
                                        it.append(" | ")
                                    }
                                    // This note is always the last one, so hasPrevious is not
                                    // updated after it.
                                    it.append(seriesWaitlistedNote, SpannableUtils.YELLOW_COLOR)
                                }
                            }
                            .set(textView)
                }
            } else if (item is Membership || item is EventPackage || item is Product) {
                // Memberships, class packs and products share one three-line layout of title,
                // subtitle and price, drawn from a StoreItemCard.
                val dataCard = if (dataCard is StoreItemCard) dataCard as StoreItemCard? else null
                if (dataCard != null) {
                    SpannableUtils.create(this@PointOfSaleActivity)
                            .append(dataCard.title, SpannableUtils.PRIMARY_TEXT_COLOR)
                            .append("\n")
                            .append(dataCard.subtitle, SpannableUtils.PRIMARY_TEXT_COLOR)
                            .append("\n")
                            .append(dataCard.price, SpannableUtils.PRIMARY_TEXT_COLOR)
                            .set(textView)
                }
            }
        }
    }

    /**
     * Starts this screen through BaseScreenBuilder, the same builder pattern this screen uses to
     * launch its pickers and purchase screens.
     */
    class ScreenBuilder(caller: Activity) : BaseScreenBuilder(caller, PointOfSaleActivity::class.java)
}
