/*
 * Shows the signed-in user's credits as a list split into sections, and lets the user redeem a
 * promo code. On resume it starts a load when no list is held. Responses and errors arrive as
 * event-bus events on the main thread. Each is acted on only if its request matches the one held
 * in mRequest, so a single request is tracked at a time. The loaded list is sorted, turned into
 * subheader and credit rows by createItems, and shown through a screen adapter. A redeemed credit
 * is either merged into the list and animated in, or handed back to the caller when the screen was
 * started for a result.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.renlebex.R;
import com.renlebex.model.Event;
import com.renlebex.model.Provider;
import com.renlebex.model.UserCredit;
import com.renlebex.network.ApiError;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.LoadUserCreditsRequest;
import com.renlebex.network.requests.RedeemPromoCodeRequest;
import com.renlebex.network.responses.LoadUserCreditsResponse;
import com.renlebex.network.responses.RedeemPromoCodeResponse;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.FormattingUtils;
import com.renlebex.util.ItemConfig;
import com.renlebex.util.LoginRequired;
import com.renlebex.util.ScreenAdapter;
import com.renlebex.util.SpannableUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.renlebex.util.ViewUtils;
import com.renlebex.util.error.ErrorUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity For Viewing And Adding Credits (Redeeming Promo Codes)
 *
 *  - Credit = Value That Will Be Applied To The Price Of Applicable Events
 *  - Credits Can Have Eligibility Requirements (Event Types/Provider)
 *  - Credits Can Be Percentage Based
 *  - Credits Can Have Usage Limits (Number Of Uses For Percentage Based,
 *                                  Remaining Amount Otherwise)
 *  - Credits Can Have Expiration Dates
 */
@LoginRequired(messageStringResId = R.string.credits_login_required)
public class CreditsActivity extends BaseActivity {

    /**
     * Builds the intent that opens this screen; event optionally attaches an Event that is later
     * passed into the redeem request.
     */
    public static class ScreenBuilder extends BaseScreenBuilder {

        public ScreenBuilder(Activity activity) {
            super(activity, CreditsActivity.class);
        }

        /**
         * Optional Event Passed Along When Redeeming A Promo Code
         */
        public ScreenBuilder event(Event event) {
            // button_OnClick reads this back under the same key; when it was never set, the
            // request is built with a null event.
            intent.putExtra("KEY_EVENT", event);
            return this;
        }

    }

    /**
     * Bundle key for the credit list, so a recreated screen shows the saved list instead of
     * fetching it again.
     */
    private static final String KEY_USER_CREDITS = "KEY_USER_CREDITS";

    @BindView(R.id.toolbar)                 Toolbar                 mToolbar;
    @BindView(R.id.stateLayout)             StateLayout             mStateLayout;
    @BindView(R.id.recyclerView)            RecyclerView            mRecyclerView;
    @BindView(R.id.background)              View                    mBackground;
    @BindView(R.id.promoCodeTextInputLayout)
                                            TextInputLayout         mPromoCodeTextInputLayout;
    @BindView(R.id.promoCodeTextInputEditText)
                                            TextInputEditText       mPromoCodeTextInputEditText;
    @BindView(R.id.button)                  Button                  mButton;
    @BindView(R.id.buttonProgressBar)       ProgressBar             mButtonProgressBar;

    /**
     * Stays null until a load response arrives or state is restored; onResume takes null to mean
     * the list still has to be loaded.
     */
    ArrayList<UserCredit>                   mUserCredits;
    UserCreditsAdapter                      mScreenAdapter;
    /**
     * The one request whose response or error this screen acts on; every handler compares the
     * incoming request with it and clears it once handled.
     */
    ApiRequest                              mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(R.string.promos_and_credit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Restored credits are shown at once. A restored redeem request puts the button back into
        // its spinner state, so a matching response or error that arrives later can end it.
        if (savedInstanceState != null) {
            if ((mUserCredits = (ArrayList<UserCredit>)savedInstanceState
                    .get(KEY_USER_CREDITS)) != null) {
                setupRecyclerView();
                mStateLayout.setState(StateLayout.STATE_CONTENT);
            }

            if ((mRequest = (ApiRequest)savedInstanceState
                    .getSerializable("KEY_REQUEST")) != null) {
                mButton.setVisibility(View.INVISIBLE);
                ViewUtils.tint(mButtonProgressBar);
                mButtonProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkIfAuthenticationRequired(); // Recheck On Every Resume
        if (isSuspended())
            return; // Only Authenticated Users Beyond This Point

        // A load starts only when nothing was restored or loaded before, so returning to the
        // screen does not refetch.
        if (mUserCredits == null)
            loadUserCredits();

        mBackground.requestFocus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The list may still be null here; it is saved that way, so onCreate skips showing it and
        // onResume loads it.
        outState.putSerializable(KEY_USER_CREDITS, mUserCredits);

        // Only a pending redeem is kept. A pending load is dropped, and since mUserCredits is
        // still null in that case, onResume issues a fresh load.
        if (mRequest != null) {
            if (mRequest instanceof RedeemPromoCodeRequest)
                outState.putSerializable("KEY_REQUEST", mRequest);
        }
    }

    @OnClick(R.id.button)
    public void button_OnClick() {
        // Blank input only marks the field as required. Otherwise a new redeem request replaces
        // whatever mRequest held, and the button gives way to a spinner until a result comes back.
        String promo = mPromoCodeTextInputEditText.getText().toString();
        if (StringUtils.empty(promo)) {
            mPromoCodeTextInputLayout.setError(getString(R.string.required));
        } else {
            Event event = (Event)getIntent().getSerializableExtra("KEY_EVENT");
            mRequest = new RedeemPromoCodeRequest(promo, event, getCustomerId());
            GaloreAPI.execute(mRequest);

            mButton.setVisibility(View.INVISIBLE);
            ViewUtils.tint(mButtonProgressBar);
            mButtonProgressBar.setVisibility(View.VISIBLE);

            Utils.hideKeyboard(this, mPromoCodeTextInputEditText);
        }
    }

    @OnTextChanged(R.id.promoCodeTextInputEditText)
    public void promoCodeTextInputEditText_OnTextChanged(Editable editable) {
        // The required error is cleared once the user types; deleting back to empty shows no error
        // until the next submit.
        if (editable.length() > 0) {
            mPromoCodeTextInputLayout.setError(null);
            mPromoCodeTextInputLayout.setErrorEnabled(false);
        }
    }

    @OnEditorAction(R.id.promoCodeTextInputEditText)
    public boolean promoCodeTextInputEditText_OnEditorAction(final int actionId) {
        // Done on the keyboard submits like the button; returning false leaves the event
        // unconsumed for default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE)
            button_OnClick();
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(LoadUserCreditsResponse response) {
        // Responses to any other request fail this check and are ignored.
        if (response.getRequest().equals(mRequest)) {
            mRequest = null;
            // When the server sends no credits, an empty list is used instead, so mUserCredits
            // becomes non-null and onResume will not reload.
            if (Utils.notEmpty(response.getUserCredits()))
                mUserCredits = new ArrayList<>(response.getUserCredits());
            else mUserCredits = new ArrayList<>();
            sort(mUserCredits);
            setupRecyclerView();
            mStateLayout.setState(StateLayout.STATE_CONTENT);
        }
    }

    /**
     * Sticky delivery lets a result posted while this screen was not subscribed still reach it;
     * priority 1 makes this handler run before default-priority subscribers.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiResponse(RedeemPromoCodeResponse response) {
        if (response.getRequest().equals(mRequest)) {
            response.consumed();
            mRequest = null;
            UserCredit userCredit = response.getUserCredit();
            // The credit is merged into the held list before branching, so the list is up to date
            // even when the screen then finishes.
            if (mUserCredits != null)
                addToUserCredits(userCredit);
            // Started for a result, the screen returns the new credit under KEY_USER_CREDIT and
            // closes; otherwise it updates the list in place and resets the form.
            if (isStartedForResult()) {
                Intent intent = new Intent();
                intent.putExtra("KEY_USER_CREDIT", userCredit);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // userCreditAdded expects the new credit to be in mUserCredits already, which the
                // merge above ensures.
                if (mUserCredits != null)
                    mScreenAdapter.userCreditAdded();
                else loadUserCredits(); // List Never Loaded, Fetch It Including The New Credit
                mPromoCodeTextInputEditText.setText(null);
                mButton.setVisibility(View.VISIBLE);
                mButtonProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiError(ApiError apiError) {
        if (apiError.getRequest().equals(mRequest)) {
            mRequest = null;
            // Authentication failures go to the shared handler and close the screen, whichever
            // request failed.
            if (ErrorUtils.isAuthenticationError(apiError)) {
                handleApiError(apiError, null);
                finish();
            } else {
                // A failed load replaces the list with a message and a retry button that starts
                // the load again. A failed redeem shows the server's message, or a generic one
                // when that is empty, and brings the button back.
                if (apiError.getRequest() instanceof LoadUserCreditsRequest) {
                    mStateLayout.setMessage(getString(R.string.sorry_something_went_wrong_when_trying_to_fetch_credits_data, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)));
                    mStateLayout.setActionButtonText(getString(R.string.retry));
                    mStateLayout.setActionButtonOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadUserCredits();
                        }
                    });
                    mStateLayout.setState(StateLayout.STATE_MESSAGE);
                } else if (apiError.getRequest() instanceof RedeemPromoCodeRequest) {
                    AlertUtils.showLongToast(StringUtils.notEmpty(apiError.getErrorMessage()) ? apiError.getErrorMessage() : getString(R.string.sorry_something_went_wrong_when_trying_to_redeem_this_code));
                    mButton.setVisibility(View.VISIBLE);
                    mButtonProgressBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Sorts User Credits.
     *
     * First Displays Credits With No Provider. Then Credits Sorted By
     * Provider Name. For Same Provider Credits Then Sorted By Created.
     */
    private void sort(ArrayList<UserCredit> userCredits) {

        Collections.sort(userCredits, new Comparator<UserCredit>() {
            @Override
            public int compare(UserCredit item1, UserCredit item2) {
                // String compareTo is case-sensitive, so provider "Zed" sorts before "apple".
                // Example: A (no provider, created later), B (provider "Zed") and C (no provider,
                // created earlier) end up as C, A, B.
                if (item1.getProvider() == null && item2.getProvider() == null)
                    return item1.getCreated().compareTo(item2.getCreated());
                else if (item1.getProvider() == null)
                    return -1;
                else if (item2.getProvider() == null)
                    return 1;
                else {
                    int compare = item1.getProvider().getName()
                            .compareTo(item2.getProvider().getName());
                    return compare == 0 ? item1.getCreated().compareTo(item2.getCreated()) : compare;
                }
            }
        });
    }

    /**
     * Adds User Credit To Existing Credits In Correct Position W/ Sort
     */
    private void addToUserCredits(UserCredit credit) {
        // The whole list is sorted again after the append, so the new credit lands inside its
        // provider's group.
        mUserCredits.add(credit);
        sort(mUserCredits);
    }

    private void loadUserCredits() {
        // After this, responses to any earlier request no longer match and are ignored; the state
        // layout shows loading until this one's response or error arrives.
        mRequest = new LoadUserCreditsRequest(getCustomerId());
        GaloreAPI.execute(mRequest);
        mStateLayout.setState(StateLayout.STATE_LOADING);
    }

    private void setupRecyclerView() {
        // A new adapter is built from the current mUserCredits each time, so the list must be
        // non-null before this is called.
        mScreenAdapter = new UserCreditsAdapter();
        ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
    }

    /**
     * A subheader is emitted at each change of provider, so the list must already be sorted with
     * provider-less credits first. Example: the sorted list [none, none, P1, P1, P2] becomes
     * header(none), c1, c2, header(P1), c3, c4, header(P2), c5.
     */
    private ArrayList<BaseScreenAdapter.Item> createItems(ArrayList<UserCredit> userCredits) {
        ArrayList<BaseScreenAdapter.Item> items = new ArrayList<>();

        Provider currentProvider = null;
        for (int i = 0; i < userCredits.size(); i++) {
            UserCredit userCredit = userCredits.get(i);
            if (userCredit.getProvider() == null) {
                // The provider-less header is added only at index 0, which with the sort order is
                // the only place such credits begin.
                if (i == 0) items.add(new UserCreditSubheaderItem(null));
            } else if (currentProvider == null) {
                currentProvider = userCredit.getProvider();
                items.add(new UserCreditSubheaderItem(currentProvider));
            } else if (! currentProvider.equals(userCredit.getProvider())) {
                currentProvider = userCredit.getProvider();
                items.add(new UserCreditSubheaderItem(currentProvider));
            }
            items.add(new UserCreditItem(userCredit));
        }
        return items;
    }

    private class UserCreditsAdapter extends ScreenAdapter {

        public UserCreditsAdapter() {
            items = createItems(mUserCredits);
        }

        /**
         * The item list is built twice. One copy stays whole and gives the positions. From the
         * other, every item already shown is removed by equals, leaving the new credit row, plus
         * its subheader when the provider is new.
         */
        public void userCreditAdded() {
            ArrayList<BaseScreenAdapter.Item> newItems = createItems(mUserCredits);

            ArrayList<BaseScreenAdapter.Item> insertedItems = createItems(mUserCredits);
            insertedItems.removeAll(new ArrayList<>(items));

            // The first inserted item's place in the full new list is the insertion point.
            // Example: shown items [h(none), c1, h(P1), c3] and a credit with new provider P2 give
            // inserted [h(P2), c5] at position 4.
            int positionStart = newItems.indexOf(insertedItems.get(0));

            for (int i = insertedItems.size() - 1; i >= 0; i--) { // Backwards So Inserted Items Keep Their Order
                items.add(positionStart, insertedItems.get(i));
                // Each item goes in at the same position and pushes the ones inserted before it
                // down, so the adapter is told about every insertion at that position.
                notifyItemInserted(positionStart);
            }

            // The last inserted position; in the example above, start 4 plus 2 items minus 1 gives
            // 5.
            int positionEnd = (positionStart + insertedItems.size()) - 1;

            LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            // Scrolls only when the inserted block is partly off screen: back to its start if that
            // lies above the first visible row, otherwise on to its end if that lies below the
            // last.
            if (positionStart < firstVisibleItemPosition)
                mRecyclerView.smoothScrollToPosition(positionStart);
            else if (positionEnd > lastVisibleItemPosition)
                mRecyclerView.smoothScrollToPosition(positionEnd);
        }
    }

    @ItemConfig(layoutResId = R.layout.item_user_credit)
    public class UserCreditItem extends BaseScreenAdapter.Item<UserCreditItemHolder> {
        UserCredit                          userCredit;

        public UserCreditItem(UserCredit userCredit) {
            this.userCredit = userCredit;
        }

        @Override
        public boolean isInsetDivider() {
            // Inset Dividers When Followed By Type UserCreditItem
            if (mScreenAdapter.isNextItemOfType(this, UserCreditItem.class))
                return true;
            else return false;
        }

        @Override
        public boolean shouldDrawDivider() {
            // The last row of the list draws no divider under it.
            return ! mScreenAdapter.isLastItem(this);
        }

        @Override
        public void bind(int position, UserCreditItemHolder holder) {
            showUserCreditName(holder.nameTextView, userCredit);
            holder.infoTextView.setText(userCreditInfo(userCredit));
            showUserCreditValue(holder.valueTextView, userCredit);
        }

        /**
         * A missing name falls back to a generic label. A percent credit adds the percent off, so
         * "Welcome" at 20 percent gets the worth-x-off text filled with "20%". Used or expired
         * credits are struck through.
         */
        private void showUserCreditName(TextView nameTextView, UserCredit userCredit) {
            String name = userCredit.getName();
            if (StringUtils.empty(userCredit.getName()))
                name = getString(R.string.credit);
            if (userCredit.isPercentCredit())
                name = StringUtils.concatenate(" ", name, getString(R.string.worth_x_off, userCredit.getPercent() + "%"));
            SpannableUtils spannableUtils = SpannableUtils.create(CreditsActivity.this);
            if (userCredit.isUsed() || DateTimeUtils.isExpired(userCredit))
                spannableUtils.append(name, SpannableUtils.PRIMARY_TEXT_COLOR, SpannableUtils.STRIKE_THROUGH);
            else spannableUtils.append(name, SpannableUtils.PRIMARY_TEXT_COLOR);
            spannableUtils.set(nameTextView);
        }

        /**
         * Unlike the name, the value is struck through only when expired; a used credit keeps a
         * plain value.
         */
        private void showUserCreditValue(TextView valueTextView, UserCredit userCredit) {
            String value = userCreditValue(userCredit);
            SpannableUtils spannableUtils = SpannableUtils.create(CreditsActivity.this);
            if (DateTimeUtils.isExpired(userCredit))
                spannableUtils.append(value, SpannableUtils.PRIMARY_TEXT_COLOR, SpannableUtils.STRIKE_THROUGH);
            else spannableUtils.append(value, SpannableUtils.PRIMARY_TEXT_COLOR);
            spannableUtils.set(valueTextView);
        }

        /**
         * A percent credit shows the uses left, so 3 uses with 1 redeemed shows "2". A final-price
         * credit shows a down arrow and that price. Any other credit shows the amount left, so 25
         * with 10 used formats 15.
         */
        private String userCreditValue(UserCredit userCredit) {
            if (userCredit.isPercentCredit())
                return String.valueOf(userCredit.getPercentUses() - userCredit.getPercentUsesRedeemed());
            else {
                if (userCredit.getFinalPrice() != null)
                    return "\u2193" + FormattingUtils.formatPrice(userCredit.getFinalPrice(), false);
                else return FormattingUtils.formatPrice(userCredit.getAmount() - userCredit.getAmountUsed(), false);
            }
        }

        /**
         * Up to four lines are joined with newlines: the final-price note, eligibility, usage and
         * expiry. Each part is left null when it does not apply.
         */
        private String userCreditInfo(UserCredit userCredit) {
            String discountedPriceTextString;
            if (userCredit.getFinalPrice() != null)
                discountedPriceTextString = getString(R.string.final_price_promo_explained);
            else discountedPriceTextString = null;

            String eligibilityText;
            if (Utils.notEmpty(userCredit.getEligibleTypes())) {
                String eligibleTypesTextString = FormattingUtils.formatEligibleTypes(userCredit);
                // The provider name is added only when a provider exists and its name is not
                // empty.
                if (userCredit.getProvider() != null && StringUtils.notEmpty(userCredit.getProvider().getName()))
                    eligibilityText = getString(R.string.good_for_x_with_y, eligibleTypesTextString, userCredit.getProvider().getName());
                else eligibilityText = getString(R.string.good_for_x, eligibleTypesTextString);
            } else if (userCredit.getProvider() != null && StringUtils.notEmpty(userCredit.getProvider().getName()))
                eligibilityText = getString(R.string.good_for_all_events_with_x, userCredit.getProvider().getName());
            else eligibilityText = getString(R.string.good_for_all_events);

            String lastUsedTextString;
            if (userCredit.getUpdated() != null) {
                String formattedDateTime;
                // The year is left out for dates in the current year.
                if (DateTimeUtils.isThisYear(userCredit.getUpdated()))
                    formattedDateTime = DateTimeUtils.format("EEE M/d", userCredit.getUpdated());
                else formattedDateTime = DateTimeUtils.format("EEE M/d/yy", userCredit.getUpdated());
                lastUsedTextString = getString(R.string.last_used_on_y, formattedDateTime);
            } else lastUsedTextString = null;

            String usageRemainingExpired = null;
            // Percent credits always report uses and add the last-used date after the first use.
            // Amount credits report their original value only once some of the amount has been
            // used.
            if (userCredit.isPercentCredit()) {
                usageRemainingExpired = getString(R.string.used_x_out_of_y,
                        userCredit.getPercentUsesRedeemed(), userCredit.getPercentUses());
                if (userCredit.getPercentUsesRedeemed() > 0)
                    usageRemainingExpired = StringUtils.concatenate(", ", usageRemainingExpired, lastUsedTextString);
            } else if (userCredit.getAmountUsed() != 0) {
                String totalValueTextString = FormattingUtils.formatPrice(userCredit.getAmount(), false);
                String originalValueTextString = getString(R.string.original_value_x, totalValueTextString);
                usageRemainingExpired = StringUtils.concatenate(", ", originalValueTextString, lastUsedTextString);
            }

            String expirationTextString = null;
            // The else belongs to the inner isExpired check, so a credit with no expiration date
            // gets no expiry line.
            if (userCredit.getExpirationDate() != null)
                if (DateTimeUtils.isExpired(userCredit))
                    expirationTextString = getString(R.string.expired_on_x,
                            DateTimeUtils.format("EEE M/d/yy h:mm a", userCredit.getExpirationDate()));
                else expirationTextString = getString(R.string.expires_on_x,
                        DateTimeUtils.format("EEE M/d/yy h:mm a", userCredit.getExpirationDate()));

            return StringUtils.concatenate("\n", discountedPriceTextString, eligibilityText, usageRemainingExpired, expirationTextString);
        }

        /**
         * Equality rests on the credit alone; removeAll and indexOf in userCreditAdded depend on
         * this, with hashCode kept consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UserCreditItem item = (UserCreditItem)o;

            return userCredit.equals(item.userCredit);
        }

        @Override
        public int hashCode() {
            return userCredit.hashCode();
        }
    }

    /**
     * The ViewBinding class for this holder fills these fields from the row layout.
     */
    public static class UserCreditItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.nameTextView)        TextView    nameTextView;
        @BindView(R.id.valueTextView)       TextView    valueTextView;
        @BindView(R.id.infoTextView)        TextView    infoTextView;

        public UserCreditItemHolder(View view) {
            super(view);
        }
    }

    /**
     * A null provider marks the section for credits not tied to any provider.
     */
    public class UserCreditSubheaderItem extends BaseScreenAdapter.SubheaderItem {
        Provider                            provider;

        public UserCreditSubheaderItem(Provider provider) {
            this.provider = provider;
        }

        @Override
        public void bind(int position, BaseScreenAdapter.SubheaderItemHolder holder) {
            // The shared subheader layout's button, spinner and hint are hidden; only the title is
            // used.
            holder.button.setVisibility(View.GONE);
            holder.buttonProgressBar.setVisibility(View.GONE);
            holder.hintTextView.setVisibility(View.GONE);
            if (provider == null)
                holder.subHeaderTextView.setText(R.string.free_to_use_wherever);
            else holder.subHeaderTextView.setText(getString(R.string.credit_with_x, provider.getName()));
        }

        /**
         * Subheader Should Not Draw Divider
         */
        @Override
        public boolean shouldDrawDivider() {
            return false;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UserCreditSubheaderItem that = (UserCreditSubheaderItem)o;

            // Two provider-less headers count as equal, so removeAll in userCreditAdded drops
            // headers already shown and inserts only new ones.
            return provider != null ? provider.equals(that.provider) : that.provider == null;
        }

        @Override
        public int hashCode() {
            return provider != null ? provider.hashCode() : 0;
        }
    }

}
