/*
 * Runs a venue's sign-in kiosk as the view half of a presenter contract. The presenter calls the
 * ask and letUserKnow methods, and each user action goes back through mPresenter. Most steps are
 * single modal dialogs tracked in mStepDialog, so a new step, a loading state or the screen saver
 * dismisses the old one. Lists of events and attendees go into one RecyclerView through
 * SelfServiceAdapter. Touches, typing, checkbox taps and signature strokes are all reported
 * through userInteracted, and the Cancel buttons of steps call reset.
 */
package com.renlebex.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.model.Activity;
import com.renlebex.model.Attendee;
import com.renlebex.model.Caregiver;
import com.renlebex.model.Provider;
import com.renlebex.model.Venue;
import com.renlebex.ui.mvp.contracts.SelfServiceSignInContract;
import com.renlebex.ui.mvp.presenters.SelfServiceSignInPresenter;
import com.renlebex.ui.views.SignaturePadView;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseFormattingUtils;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.ItemConfig;
import com.renlebex.util.PhoneNumberHelper;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.ScreenAdapter;
import com.renlebex.util.StringUtils;
import com.renlebex.util.UserLocalData;
import com.renlebex.util.Utils;
import com.renlebex.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The self-service sign-in kiosk of one venue. The presenter holds the flow (welcome, event,
 * attendee, caregiver, identity check, signature, walk-in join, idle timers); this screen renders
 * each step it asks for and forwards what the user does.
 */
public class SelfServiceSignInActivity extends PresenterActivity<SelfServiceSignInPresenter>
        implements SelfServiceSignInContract.View {

    /**
     * Ids of the two menu items added in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private static final int MENU_ITEM_SEARCH = 1;
    private static final int MENU_ITEM_REFRESH = 2;

    @BindView(com.renlebex.provider.R.id.background)
    ViewGroup mBackground;
    @BindView(com.renlebex.provider.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(com.renlebex.provider.R.id.stateLayout)
    StateLayout mStateLayout;
    @BindView(com.renlebex.provider.R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Full-screen overlay shown while the kiosk is idle; tapping it or pressing back hides it and
     * tells the presenter.
     */
    @BindView(R.id.screenSaverView)
    ConstraintLayout mScreenSaverView;
    /**
     * Its percent sets where the screen saver text sits; showScreenSaver moves it on each call.
     */
    @BindView(R.id.screenSaverGuideline)
    Guideline mScreenSaverGuideline;
    @BindView(R.id.screenSaverTextView)
    TextView mScreenSaverTextView;
    @BindView(R.id.welcomeViewGroup)
    ViewGroup mWelcomeViewGroup;
    @BindView(R.id.welcomeProviderNameTextView)
    TextView mWelcomeProviderNameTextView;
    @BindView(R.id.signInButton)
    Button mWelcomeViewSignInButton;

    /**
     * Looked up with findViewById and filled by askUserToStartSession.
     */
    private TextView mWelcomeMessageTextView;

    private Venue mVenue;
    private SelfServiceAdapter mScreenAdapter;

    /**
     * The dialog of the current step; a new step replaces it.
     */
    private AlertDialog mStepDialog;
    /**
     * A notice that outlives the step change that follows it (the presenter resets right after).
     */
    private AlertDialog mInfoDialog;

    private final Random mRandom = new Random();

    /**
     * Shared by every text field the step dialogs create, so each edit counts as activity for the
     * presenter, the same as a touch.
     */
    private final TextWatcher mTypingWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            userInteracted();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_self_service_sign_in);
        ButterKnife.bind(this);

        // The kiosk stays on the screen for as long as it runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Null when the activity starts without a venue; the title and the provider-name fallback
        // then stay empty.
        mVenue = (Venue) getIntent().getSerializableExtra("KEY_VENUE");

        setSupportActionBar(mToolbar);
        setTitle(mVenue != null ? mVenue.getName() : null);

        mWelcomeMessageTextView = findViewById(R.id.welcomeMessageTextView);
        // Set here and again in askUserToStartSession, so the name shows before the presenter's
        // first call.
        mWelcomeProviderNameTextView.setText(getProviderName());

        mScreenAdapter = new SelfServiceAdapter();
        ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before the activity goes away, so neither is left showing on
        // a destroyed activity.
        dismissStepDialog();
        dismissInfoDialog();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item shows only once a presenter exists and reports search as available; the
        // invalidateOptionsMenu calls after each state change run this again.
        MenuItem searchMenuItem = menu.add(Menu.NONE, MENU_ITEM_SEARCH, Menu.NONE, R.string.search);
        searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        searchMenuItem.setVisible(mPresenter != null && mPresenter.isSearchAvailable());

        // Refresh stays in the overflow menu and calls forceRefreshConfiguration on the presenter.
        MenuItem refreshMenuItem = menu.add(Menu.NONE, MENU_ITEM_REFRESH, Menu.NONE, R.string.refresh);
        refreshMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without a presenter, both items fall through to the default handling.
        if (mPresenter != null) {
            if (item.getItemId() == MENU_ITEM_SEARCH) {
                mPresenter.userWantsToSearch();
                return true;
            }
            if (item.getItemId() == MENU_ITEM_REFRESH) {
                mPresenter.forceRefreshConfiguration();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch counts as activity, so a session in use is not reset as idle.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            userInteracted();
        }
        // The event is always passed on, so the touch still reaches the view under it.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Order matters: back first wakes the screen saver, then ends a session in progress, and
        // only when neither applies may it leave the kiosk.
        if (mScreenSaverView.getVisibility() == View.VISIBLE) {
            screenSaverView_OnClick();
            return;
        }

        if (mPresenter != null && mPresenter.isSessionOngoing()) {
            mPresenter.reset();
            return;
        }

        // While the screen is pinned the kiosk is left by unpinning, which asks for the screen
        // lock; back must not lead into the rest of the app.
        if (Utils.isLockTaskModeActive(this)) {
            return;
        }

        super.onBackPressed();
    }

    @OnClick(R.id.screenSaverView)
    void screenSaverView_OnClick() {
        // Back also runs this while the overlay is showing.
        mScreenSaverView.setVisibility(View.GONE);
        if (mPresenter != null) {
            mPresenter.userAwokeScreen();
        }
    }

    @OnClick(R.id.signInButton)
    void signInButton_OnClick() {
        if (mPresenter != null) {
            mPresenter.userWantsToStartASession();
        }
    }

    /* ********************************* View ********************************* */

    /**
     * The presenter passes whether any event is going on, then whether any of them is a drop-off
     * (so people can also sign out).
     */
    @Override
    public void askUserToStartSession(boolean hasOngoingEvents, boolean signOutIsAvailable) {
        // Any open step dialog closes first, since the welcome view replaces the whole flow.
        dismissStepDialog();

        // The list is emptied so no stale event or attendee rows sit behind the welcome view.
        mScreenAdapter.clear();
        mStateLayout.setState(StateLayout.STATE_CONTENT);

        mWelcomeProviderNameTextView.setText(getProviderName());
        // With events going on and a drop-off among them, the sign-in-or-out text and button show.
        // With no events, the button is hidden and only the message stays.
        if (hasOngoingEvents) {
            mWelcomeMessageTextView.setText(signOutIsAvailable ? R.string.tap_below_to_sign_in_or_out : R.string.tap_below_to_sign_in);
            mWelcomeViewSignInButton.setText(signOutIsAvailable ? R.string.sign_in_or_out : R.string.sign_in);
            mWelcomeViewSignInButton.setVisibility(View.VISIBLE);
        } else {
            mWelcomeMessageTextView.setText(R.string.there_are_no_events_going_on_at_this_location_right_now);
            mWelcomeViewSignInButton.setVisibility(View.GONE);
        }
        mWelcomeViewGroup.setVisibility(View.VISIBLE);

        // Search visibility may change now that no session is shown.
        invalidateOptionsMenu();
    }

    @Override
    public void askUserToSelectEvent(List<Activity> events) {
        showContent();
        mScreenAdapter.showEvents(events);
    }

    /**
     * The presenter passes the event's title, whether it is part of a membership, whether it is
     * part of an event package, whether it is a drop-off, and the (search filtered) attendees.
     * Members and package holders can join on the spot; only drop-offs are signed out.
     */
    @Override
    public void askUserToSelectAttendeeAndAction(String eventTitle, boolean isPartOfAMembership, boolean isPartOfAnEventPackage, boolean canSignOut, List<Attendee> attendees) {
        showContent();
        // Joining is offered when the event belongs to a membership or to a package. The current
        // query is passed so the list can show the results notice.
        mScreenAdapter.showAttendees(eventTitle, isPartOfAMembership || isPartOfAnEventPackage, canSignOut, attendees, mPresenter.getQuery());
    }

    @Override
    public void askUserToEnterSearchQueryForAttendees() {
        // Inflated without a parent because the view goes into a dialog.
        final View view = LayoutInflater.from(this).inflate(R.layout.view_self_service_text_input, null);
        final EditText editText = view.findViewById(R.id.inputEditText);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint(R.string.first_or_last_name);
        // Prefilled with the current query and the cursor at the end, so a search can be refined.
        editText.setText(mPresenter.getQuery());
        editText.setSelection(editText.getText().length());
        // Added after setText, so prefilling does not count as typing.
        editText.addTextChangedListener(mTypingWatcher);

        AlertDialog.Builder builder = stepDialogBuilder();
        // Unlike the other steps, search can be dismissed by back or an outside tap. The presenter
        // is not told, and the attendee list stays as it was.
        builder.setCancelable(true);
        builder.setTitle(R.string.search_by_name);
        builder.setView(view);
        builder.setPositiveButton(R.string.search, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button closes the dialog on its own before search runs.
                search(editText.getText().toString());
            }
        });
        // Clear is offered only when a query is in effect; it searches with null, which drops the
        // filter.
        if (StringUtils.notEmpty(mPresenter.getQuery())) {
            builder.setNeutralButton(R.string.clear_search, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    search(null);
                }
            });
        }
        builder.setNegativeButton(R.string.cancel, null);

        final AlertDialog dialog = builder.create();
        // The keyboard's search key has to dismiss the dialog itself, because only the dialog's
        // own buttons close it automatically.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dialog.dismiss();
                    search(editText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // true asks for the keyboard to open with the dialog.
        showStepDialog(dialog, true);
    }

    @Override
    public void askUserToSelectCaregiver(final List<Caregiver> caregivers, String attendeeName, boolean canAdd) {
        showContent();

        final List<String> labels = new ArrayList<>();
        for (Caregiver caregiver : caregivers) {
            // Null names show as blank entries, so positions still line up with caregivers.
            labels.add(StringUtils.valueOrEmptyString(caregiver.getName()));
        }
        // A new caregiver can only be added when signing in, never at pick-up.
        if (canAdd) {
            labels.add(getString(R.string.someone_else_add_a_caregiver));
        }

        AlertDialog.Builder builder = stepDialogBuilder();
        builder.setTitle(getString(R.string.who_is_here_for_x, StringUtils.valueOrEmptyString(attendeeName)));
        builder.setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positions below the caregiver count pick that caregiver, and the one after them
                // is the add entry. With 2 caregivers and canAdd, tapping position 2 adds a new
                // caregiver.
                if (which < caregivers.size()) {
                    mPresenter.userSelectedCaregiver(caregivers.get(which));
                } else {
                    mPresenter.userWantsToAddNewCaregiver();
                }
            }
        });
        // Cancel ends the session through reset.
        builder.setNegativeButton(R.string.cancel, resetOnClick());
        showStepDialog(builder.create(), false);
    }

    /**
     * The presenter passes the session's sign-in flag as the second argument: it words the
     * question and picks which of the other kids are ticked to begin with.
     */
    @Override
    public void askUserAboutOtherKidsInReservation(final List<Attendee> kids, final boolean isSignIn) {
        showContent();

        // labels and checked run parallel to kids; checked is final so the listeners below share
        // and update it.
        final String[] labels = new String[kids.size()];
        final boolean[] checked = new boolean[kids.size()];
        for (int i = 0; i < kids.size(); i++) {
            Attendee kid = kids.get(i);
            // Signing in fits kids not yet attending; signing out fits kids who are attending and
            // not yet signed out. When signing out, a kid who never came starts unticked, with its
            // status appended in parentheses.
            boolean fitsAction = isSignIn ? !kid.isAttending() : kid.isAttending() && !kid.isSignedOut();
            checked[i] = fitsAction;
            String name = StringUtils.valueOrEmptyString(kid.getName());
            labels[i] = fitsAction ? name : name + " (" + getAttendeeStatus(kid) + ")";
        }

        AlertDialog.Builder builder = stepDialogBuilder();
        builder.setTitle(isSignIn ? R.string.would_you_also_like_to_sign_in : R.string.would_you_also_like_to_sign_out);
        builder.setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Tracked here because the Next handler reads only this array.
                checked[which] = isChecked;
                userInteracted();
            }
        });
        builder.setPositiveButton(R.string.next, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Collects the ticked kids in list order; an empty list is still passed on when
                // all are unticked.
                List<Attendee> selected = new ArrayList<>();
                for (int i = 0; i < kids.size(); i++) {
                    if (checked[i]) {
                        selected.add(kids.get(i));
                    }
                }
                mPresenter.userAddedKidsToSession(selected);
            }
        });
        builder.setNegativeButton(R.string.cancel, resetOnClick());
        showStepDialog(builder.create(), false);
    }

    @Override
    public void askCaregiverToConfirmIdentityViaPhoneNumber(String phoneNumber, boolean gotItWrong) {
        // The number is masked before it is shown as a hint, and gotItWrong adds the mismatch line
        // above the prompt.
        askToConfirmIdentity(identityMessage(R.string.please_enter_the_phone_number_we_have_on_file, PhoneNumberHelper.mask(phoneNumber), gotItWrong),
                InputType.TYPE_CLASS_PHONE,
                new OnTextEntered() {
                    @Override
                    public void onTextEntered(String text) {
                        mPresenter.caregiverEnteredPhoneNumber(text);
                    }
                });
    }

    @Override
    public void askCaregiverToConfirmIdentityViaEmail(String email, boolean gotItWrong) {
        // Same shape as the phone check, with email input and a masked address.
        askToConfirmIdentity(identityMessage(R.string.please_enter_the_email_address_we_have_on_file, StringUtils.maskEmail(email), gotItWrong),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                new OnTextEntered() {
                    @Override
                    public void onTextEntered(String text) {
                        mPresenter.caregiverEnteredEmail(text);
                    }
                });
    }

    @Override
    public void askAdultAttendeeToConfirmIdentityViaPhoneNumber(String phoneNumber, boolean gotItWrong) {
        // Same as the caregiver phone check, but the text is reported as the adult attendee's
        // entry.
        askToConfirmIdentity(identityMessage(R.string.please_enter_the_phone_number_we_have_on_file, PhoneNumberHelper.mask(phoneNumber), gotItWrong),
                InputType.TYPE_CLASS_PHONE,
                new OnTextEntered() {
                    @Override
                    public void onTextEntered(String text) {
                        mPresenter.adultAttendeeEnteredPhoneNumber(text);
                    }
                });
    }

    @Override
    public void askAdultAttendeeToConfirmIdentityViaEmail(String email, boolean gotItWrong) {
        askToConfirmIdentity(identityMessage(R.string.please_enter_the_email_address_we_have_on_file, StringUtils.maskEmail(email), gotItWrong),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                new OnTextEntered() {
                    @Override
                    public void onTextEntered(String text) {
                        mPresenter.adultAttendeeEnteredEmail(text);
                    }
                });
    }

    /**
     * The flag tells which check failed three times: true for the phone number, false for the
     * email address. The presenter starts over right after.
     */
    @Override
    public void letUserKnowIdentityCheckFailed(boolean phoneNumberCheck) {
        // Shown as an info alert rather than a step dialog, so the next step the presenter shows
        // does not close it.
        showInfoAlert(getString(phoneNumberCheck ? R.string.identity_check_failed_phone_number : R.string.identity_check_failed_email_address));
    }

    @Override
    public void askUserToIdentifyViaPhoneNumber() {
        // showContent runs first, so a loading spinner left from an earlier step gives way to the
        // list.
        showContent();
        askForText(getString(R.string.join_this_event),
                getString(R.string.enter_the_phone_number_on_your_account_to_join_this_event),
                InputType.TYPE_CLASS_PHONE,
                getString(R.string.phone_number),
                new OnTextEntered() {
                    @Override
                    public void onTextEntered(String text) {
                        mPresenter.userEnteredPhoneNumber(text);
                    }
                });
    }

    @Override
    public void askUserAboutEnrollmentOptions(SelfServiceSignInContract.UserEnrollmentData enrollmentData) {
        showContent();

        // Null first names become empty so the greeting still formats.
        final String firstName = StringUtils.valueOrEmptyString(enrollmentData.getFirstName());
        AlertDialog.Builder builder = stepDialogBuilder();

        // When no kid can join, the message gives each kid's reason in its own paragraph and OK
        // ends the session; no selection is offered.
        if (enrollmentData.emptyOrNoKidIsEligible()) {
            StringBuilder message = new StringBuilder(getString(R.string.hi_x_none_of_your_kids_can_join_this_event, firstName));
            if (enrollmentData.getKidEnrollmentData() != null) {
                for (SelfServiceSignInContract.KidEnrollmentData kid : enrollmentData.getKidEnrollmentData()) {
                    if (StringUtils.notEmpty(kid.getMessage())) {
                        // Kids without a message are left out of the list.
                        message.append("\n\n").append(StringUtils.valueOrEmptyString(kid.getFirstName())).append(": ").append(kid.getMessage());
                    }
                }
            }
            builder.setMessage(message.toString());
            builder.setPositiveButton(R.string.ok, resetOnClick());
            showStepDialog(builder.create(), false);
            return;
        }

        // Only eligible kids are offered; positions in labels and checked match positions in
        // options.
        final List<SelfServiceSignInContract.KidEnrollmentData> options = enrollmentData.getEligibleKidEnrollmentData();
        final String[] labels = new String[options.size()];
        final boolean[] checked = new boolean[options.size()];
        for (int i = 0; i < options.size(); i++) {
            SelfServiceSignInContract.KidEnrollmentData kid = options.get(i);
            String name = StringUtils.valueOrEmptyString(kid.getFirstName());
            // Kids already enrolled are still listed, marked as already on the list.
            labels[i] = kid.isEnrolled() ? name + " (" + getString(R.string.already_on_the_list) + ")" : name;
            // Initial ticks come from each kid's selected flag.
            checked[i] = kid.isSelected();
        }

        builder.setTitle(getString(R.string.hi_x_who_is_joining_today, firstName));
        builder.setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checked[which] = isChecked;
                // The choice is written into the option objects themselves.
                // userSelectedEnrollmentOptions takes no arguments, so the selection travels only
                // through these objects.
                options.get(which).setSelected(isChecked);
                userInteracted();
            }
        });
        // The listener is null here and a real one is set after show. Buttons exist only once the
        // dialog is shown, and a listener set on the button itself keeps the dialog open when the
        // check fails.
        builder.setPositiveButton(R.string.next, null);
        builder.setNegativeButton(R.string.cancel, resetOnClick());

        final AlertDialog dialog = builder.create();
        showStepDialog(dialog, false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tick counts, including kids preselected by the data.
                boolean anySelected = false;
                for (boolean isChecked : checked) {
                    anySelected |= isChecked;
                }
                if (!anySelected) {
                    AlertUtils.showShortToast(getString(R.string.please_select_at_least_one));
                    return;
                }
                dialog.dismiss();
                // Closed here by hand, because the overridden button no longer closes the dialog.
                mPresenter.userSelectedEnrollmentOptions();
            }
        });
    }

    @Override
    public void askUserToEnterNewCaregiverData() {
        showContent();

        final View view = LayoutInflater.from(this).inflate(R.layout.view_self_service_new_caregiver, null);
        final EditText firstNameEditText = view.findViewById(R.id.firstNameEditText);
        final EditText lastNameEditText = view.findViewById(R.id.lastNameEditText);
        final EditText phoneEditText = view.findViewById(R.id.phoneEditText);
        final EditText emailEditText = view.findViewById(R.id.emailEditText);
        // All four fields report typing, so filling a long form does not leave the kiosk looking
        // idle.
        firstNameEditText.addTextChangedListener(mTypingWatcher);
        lastNameEditText.addTextChangedListener(mTypingWatcher);
        phoneEditText.addTextChangedListener(mTypingWatcher);
        emailEditText.addTextChangedListener(mTypingWatcher);

        AlertDialog.Builder builder = stepDialogBuilder();
        builder.setTitle(R.string.add_a_caregiver);
        builder.setView(view);
        builder.setPositiveButton(R.string.save, null);
        builder.setNegativeButton(R.string.cancel, resetOnClick());

        final AlertDialog dialog = builder.create();
        showStepDialog(dialog, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String firstName = firstNameEditText.getText().toString().trim();
                String lastName = lastNameEditText.getText().toString().trim();
                String phone = phoneEditText.getText().toString().trim();
                String email = emailEditText.getText().toString().trim();

                boolean valid = true;
                // First and last name are required, at least one of phone or email is required,
                // and an email that is given must be valid. With only a phone, the email check is
                // skipped and the caregiver is saved with email null.
                if (StringUtils.empty(firstName)) {
                    firstNameEditText.setError(getString(R.string.required));
                    valid = false;
                }
                if (StringUtils.empty(lastName)) {
                    lastNameEditText.setError(getString(R.string.required));
                    valid = false;
                }
                // Both fields get the error when both are empty, because either one would satisfy
                // the rule.
                if (StringUtils.empty(phone) && StringUtils.empty(email)) {
                    phoneEditText.setError(getString(R.string.phone_or_email_required));
                    emailEditText.setError(getString(R.string.phone_or_email_required));
                    valid = false;
                } else if (StringUtils.notEmpty(email) && !StringUtils.isEmailValid(email)) {
                    emailEditText.setError(getString(R.string.invalid));
                    valid = false;
                }
                // All errors are set before returning, so every bad field is marked at once.
                if (!valid) {
                    return;
                }

                Caregiver caregiver = new Caregiver();
                caregiver.setFirstName(firstName);
                caregiver.setLastName(lastName);
                // Blank contact fields are stored as null rather than as empty strings.
                caregiver.setPhone(StringUtils.notEmpty(phone) ? phone : null);
                caregiver.setEmail(StringUtils.notEmpty(email) ? email : null);

                dialog.dismiss();
                mPresenter.userAddedCaregiver(caregiver);
            }
        });
    }

    @Override
    public void askUserForSignature() {
        showContent();

        final View view = LayoutInflater.from(this).inflate(R.layout.view_self_service_signature, null);
        final SignaturePadView signaturePadView = view.findViewById(R.id.signaturePadView);
        // Each stroke counts as activity, so a slow signature does not trigger the idle handling.
        signaturePadView.setListener(new SignaturePadView.Listener() {
            @Override
            public void onSignatureStroke() {
                userInteracted();
            }
        });

        AlertDialog.Builder builder = stepDialogBuilder();
        builder.setTitle(R.string.please_sign_below);
        builder.setView(view);
        builder.setPositiveButton(R.string.done, null);
        // Clear and Done also get their listeners after show, so neither closes the dialog by
        // itself.
        builder.setNeutralButton(R.string.clear, null);
        builder.setNegativeButton(R.string.cancel, resetOnClick());

        final AlertDialog dialog = builder.create();
        showStepDialog(dialog, false);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePadView.clear();
                userInteracted();
            }
        });
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done needs a drawn signature and a bitmap; otherwise a toast asks for one and
                // the dialog stays open.
                if (signaturePadView.isEmpty() || signaturePadView.getSignatureBitmap() == null) {
                    AlertUtils.showShortToast(getString(R.string.please_sign_in_the_box_first));
                    return;
                }
                dialog.dismiss();
                mPresenter.userSigned(signaturePadView.getSignatureBitmap());
            }
        });
    }

    @Override
    public void letUserKnowSavingSignatureSucceeded(String name) {
        // A name is used in the thanks when present; otherwise the generic thanks shows. A toast
        // does not block the next step.
        if (StringUtils.notEmpty(name)) {
            AlertUtils.showLongToast(getString(R.string.thanks_x_you_are_all_set, name));
        } else {
            AlertUtils.showLongToast(getString(R.string.thanks_you_are_all_set));
        }
    }

    @Override
    public void letUserKnowSavingSignatureFailed() {
        // Failures go through showRetryDialog, where Try again calls retry and Cancel resets.
        showRetryDialog(getString(R.string.sorry_we_could_not_save_your_signature));
    }

    @Override
    public void letUserKnowSavingNewCaregiverDataFailed() {
        showRetryDialog(getString(R.string.sorry_something_went_wrong_when_trying_to_add_a_caregiver, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)));
    }

    @Override
    public void letUserKnowMakingAReservationFailed(String message) {
        // A server message is shown as is when present; otherwise the general reservation error
        // shows.
        showRetryDialog(StringUtils.notEmpty(message) ? message : getString(R.string.general_reservation_error));
    }

    @Override
    public void letUserKnowEnrollmentDataCouldNotBeFound(String phoneNumber) {
        showContent();

        AlertDialog.Builder builder = stepDialogBuilder();
        // The number is formatted for display, and Try again returns to the join step through
        // userWantsToJoinEvent rather than retry.
        builder.setMessage(getString(R.string.we_could_not_find_an_account_with_x, PhoneNumberHelper.format(phoneNumber)));
        builder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.userWantsToJoinEvent();
            }
        });
        builder.setNegativeButton(R.string.cancel, resetOnClick());
        showStepDialog(builder.create(), false);
    }

    @Override
    public void letUserKnowEnrollmentDataLoadingFailed() {
        showRetryDialog(getString(R.string.sorry_we_could_not_look_up_your_account));
    }

    @Override
    public void letUserKnowConfigurationLoadingFailed() {
        // Loading failures use the full-screen error state instead of a dialog, with Try again
        // calling retry.
        showErrorState(getString(R.string.sorry_we_could_not_load_the_events_going_on_at_this_location, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)));
    }

    @Override
    public void letUserKnowAttendeesLoadingFailed() {
        showErrorState(getString(R.string.sorry_we_could_not_load_the_attendees, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)));
    }

    @Override
    public void askUserToWaitForAppToSaveSignature() {
        // Every wait shares showLoading, which also closes any step dialog still open.
        showLoading();
    }

    @Override
    public void askUserToWaitForAppToMakeReservation() {
        showLoading();
    }

    @Override
    public void askUserToWaitForAppToLoadUserEnrollmentData() {
        showLoading();
    }

    @Override
    public void askUserToWaitForAppToLoadConfiguration() {
        showLoading();
    }

    @Override
    public void askUserToWaitForAppToLoadAttendees() {
        showLoading();
    }

    @Override
    public void askUserToWaitForAppToSaveNewCaregiverData() {
        showLoading();
    }

    /**
     * Called on every timer tick while the kiosk is idle; each call moves the text, so nothing
     * stays on the same pixels for long.
     */
    @Override
    public void showScreenSaver() {
        // Both dialogs close so that neither stays over the overlay.
        dismissStepDialog();
        dismissInfoDialog();

        // Puts the guideline between 10% and 80% of the layout; a nextFloat of 0.5 gives 0.1 +
        // 0.35 = 0.45.
        mScreenSaverGuideline.setGuidelinePercent(0.1f + mRandom.nextFloat() * 0.7f);
        mScreenSaverView.setVisibility(View.VISIBLE);
    }

    /* ******************************* Internals ******************************* */

    private interface OnTextEntered {
        /**
         * Receives the trimmed, non-empty text from askForText.
         */
        void onTextEntered(String text);
    }

    /**
     * Ignored until a presenter is attached.
     */
    private void userInteracted() {
        if (mPresenter != null) {
            mPresenter.userIsTyping();
        }
    }

    private void search(String query) {
        // Blank queries become null, which clears the filter; others are trimmed, so "  Ann "
        // searches for "Ann".
        mPresenter.search(StringUtils.notEmpty(query) ? query.trim() : null);
        // Results start at the top, and the menu is refreshed because the search state changed.
        mRecyclerView.scrollToPosition(0);
        invalidateOptionsMenu();
    }

    private String getProviderName() {
        // The current provider id comes from prefs, with -1 as the default when none is set. A
        // missing provider or an empty name falls back to the venue name, which is null when there
        // is no venue.
        Provider provider = UserLocalData.getProviderById(PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));
        if (provider != null && StringUtils.notEmpty(provider.getName())) {
            return provider.getName();
        }
        return mVenue != null ? mVenue.getName() : null;
    }

    private String getAttendeeStatus(Attendee attendee) {
        // Signed out is checked first, so an attendee who is both attending and signed out shows
        // as signed out.
        if (attendee.isSignedOut()) {
            return getString(R.string.signed_out);
        }
        if (attendee.isAttending()) {
            return getString(R.string.signed_in);
        }
        return getString(R.string.not_signed_in_yet);
    }

    /**
     * With gotItWrong and a hint, the message is the mismatch line, a blank line, the prompt, then
     * the hint on its own line; without them, only the prompt remains.
     */
    private String identityMessage(int promptResId, String hint, boolean gotItWrong) {
        StringBuilder message = new StringBuilder();
        if (gotItWrong) {
            message.append(getString(R.string.that_did_not_match_what_we_have_on_file)).append("\n\n");
        }
        message.append(getString(promptResId));
        if (StringUtils.notEmpty(hint)) {
            message.append("\n").append(getString(R.string.hint_x, hint));
        }
        return message.toString();
    }

    private void askToConfirmIdentity(String message, int inputType, OnTextEntered handler) {
        showContent();
        // The field gets no hint; the masked value is in the message instead.
        askForText(getString(R.string.please_confirm_it_is_you), message, inputType, null, handler);
    }

    private void askForText(String title, String message, int inputType, String hint, final OnTextEntered handler) {
        final View view = LayoutInflater.from(this).inflate(R.layout.view_self_service_text_input, null);
        final EditText editText = view.findViewById(R.id.inputEditText);
        editText.setInputType(inputType);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setHint(hint);
        editText.addTextChangedListener(mTypingWatcher);

        AlertDialog.Builder builder = stepDialogBuilder();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setView(view);
        builder.setPositiveButton(R.string.next, null);
        builder.setNegativeButton(R.string.cancel, resetOnClick());

        final AlertDialog dialog = builder.create();
        // One submit path serves both the keyboard's done key and the Next button. Blank text
        // marks the field as required and keeps the dialog open; otherwise the dialog closes and
        // the trimmed text is handed over.
        final Runnable submit = new Runnable() {
            @Override
            public void run() {
                String text = editText.getText().toString().trim();
                if (StringUtils.empty(text)) {
                    editText.setError(getString(R.string.required));
                    return;
                }
                dialog.dismiss();
                handler.onTextEntered(text);
            }
        };
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit.run();
                    return true;
                }
                return false;
            }
        });
        // Must come before getButton, which returns null until the dialog is shown.
        showStepDialog(dialog, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit.run();
            }
        });
        // Focus goes to the field so typing can start at once.
        editText.requestFocus();
    }

    /**
     * Shared handler for the Cancel and OK buttons that end a session; the dialog closes on its
     * own before reset runs.
     */
    private DialogInterface.OnClickListener resetOnClick() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.reset();
            }
        };
    }

    private AlertDialog.Builder stepDialogBuilder() {
        // The previous step closes as soon as the next one is built.
        dismissStepDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        // Steps are left through their buttons, so the presenter always hears about it.
        builder.setCancelable(false);
        return builder;
    }

    private void showStepDialog(AlertDialog dialog, boolean showKeyboard) {
        // The old step is dismissed again in case one was shown between building and showing; the
        // new dialog then becomes the tracked step.
        dismissStepDialog();
        mStepDialog = dialog;
        if (showKeyboard && dialog.getWindow() != null) {
            // Asks the window to open the soft keyboard with the dialog; this is skipped when the
            // dialog has no window.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    private void dismissStepDialog() {
        if (mStepDialog != null) {
            if (mStepDialog.isShowing()) {
                mStepDialog.dismiss();
            }
            // Cleared even when already hidden, so a stale reference is never dismissed later.
            mStepDialog = null;
        }
    }

    private void showInfoAlert(String message) {
        dismissInfoDialog();
        // Built without stepDialogBuilder, so it stays cancelable and is not tracked as a step.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        mInfoDialog = builder.create();
        mInfoDialog.show();
    }

    private void dismissInfoDialog() {
        if (mInfoDialog != null) {
            if (mInfoDialog.isShowing()) {
                mInfoDialog.dismiss();
            }
            mInfoDialog = null;
        }
    }

    private void showRetryDialog(String message) {
        // The retry dialog appears over the list, not over a spinner.
        showContent();

        AlertDialog.Builder builder = stepDialogBuilder();
        builder.setMessage(message);
        builder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.retry();
            }
        });
        builder.setNegativeButton(R.string.cancel, resetOnClick());
        showStepDialog(builder.create(), false);
    }

    private void showErrorState(String message) {
        // Open steps close and the welcome view hides before the state layout shows the message
        // with a Try again button.
        dismissStepDialog();
        mWelcomeViewGroup.setVisibility(View.GONE);
        mStateLayout.showMessageState(message, getString(R.string.try_again), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.retry();
            }
        });
        invalidateOptionsMenu();
    }

    private void showLoading() {
        dismissStepDialog();
        mWelcomeViewGroup.setVisibility(View.GONE);
        mStateLayout.setState(StateLayout.STATE_LOADING);
        // Each state change refreshes the menu, since the search item's visibility depends on the
        // presenter.
        invalidateOptionsMenu();
    }

    private void showContent() {
        // Unlike showLoading, this does not close the step dialog.
        mWelcomeViewGroup.setVisibility(View.GONE);
        mStateLayout.setState(StateLayout.STATE_CONTENT);
        invalidateOptionsMenu();
    }

    /* ******************************** Adapter ******************************** */

    class SelfServiceAdapter extends ScreenAdapter {

        /**
         * Empties the list behind the welcome view.
         */
        void clear() {
            items.clear();
            notifyDataSetChanged();
        }

        void showEvents(List<Activity> events) {
            items.clear();
            // The title row takes position 0, so event rows start at 1 while each keeps its own
            // index into events.
            items.add(new TitleItem(getString(R.string.which_event_are_you_here_for), null));
            if (events != null) {
                for (int i = 0; i < events.size(); i++) {
                    // index is the position in events, so the event in row 1 reports 0 to
                    // userSelectedEvent.
                    items.add(new EventItem(events.get(i), i));
                }
            }
            notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
        }

        /**
         * Rows go in this order: the title, a search notice with a clear button when a query is
         * set, then the attendees or a no-one message, then the join offer when joining is
         * allowed. A query with no match and canJoin gives four rows.
         */
        void showAttendees(String eventTitle, boolean canJoin, boolean canSignOut, List<Attendee> attendees, String query) {
            items.clear();
            items.add(new TitleItem(eventTitle, getString(canSignOut ? R.string.find_your_name_and_tap_sign_in_or_sign_out : R.string.find_your_name_and_tap_sign_in)));

            final boolean searching = StringUtils.notEmpty(query);
            if (searching) {
                items.add(new MessageItem(getString(R.string.showing_results_for_x, query), getString(R.string.clear_search), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        search(null);
                    }
                }));
            }

            if (attendees == null || attendees.isEmpty()) {
                // When searching, the empty message names the query; otherwise it says the list is
                // empty.
                items.add(new MessageItem(searching ? getString(R.string.no_one_on_the_list_matches_x, query) : getString(R.string.no_one_is_on_the_list_yet), null, null));
            } else {
                for (Attendee attendee : attendees) {
                    items.add(new AttendeeItem(attendee, canSignOut));
                }
            }

            if (canJoin) {
                items.add(new MessageItem(getString(R.string.not_on_the_list), getString(R.string.join_this_event), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.userWantsToJoinEvent();
                    }
                }));
            }
            // Unlike showEvents, this keeps the scroll position, so refreshing attendees does not
            // jump; search itself scrolls to the top.
            notifyDataSetChanged();
        }
    }

    @ItemConfig(layoutResId = R.layout.item_self_service_title)
    class TitleItem extends BaseScreenAdapter.Item<TwoLineItemHolder> {

        String title;
        String subtitle;

        TitleItem(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public void bind(int position, TwoLineItemHolder holder) {
            holder.titleTextView.setText(title);
            holder.subtitleTextView.setText(subtitle);
            // The subtitle hides when empty, as for the event chooser title, which passes null.
            holder.subtitleTextView.setVisibility(StringUtils.notEmpty(subtitle) ? View.VISIBLE : View.GONE);
        }

        @Override
        public boolean shouldDrawDivider() {
            return false;
        }
    }

    @ItemConfig(layoutResId = R.layout.item_self_service_event)
    class EventItem extends BaseScreenAdapter.Item<TwoLineItemHolder> {

        Activity event;
        /**
         * Position of the event in the presenter's list, not the adapter position.
         */
        int index;

        EventItem(Activity event, int index) {
            this.event = event;
            this.index = index;
        }

        @Override
        public void bind(int position, TwoLineItemHolder holder) {
            holder.titleTextView.setText(event.getTitle());
            String time = BaseFormattingUtils.formatEventTime(event);
            holder.subtitleTextView.setText(time);
            holder.subtitleTextView.setVisibility(StringUtils.notEmpty(time) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.userSelectedEvent(index);
                }
            });
        }
    }

    @ItemConfig(layoutResId = R.layout.item_self_service_attendee)
    class AttendeeItem extends BaseScreenAdapter.Item<AttendeeItemHolder> {

        Attendee attendee;
        boolean canSignOut;

        AttendeeItem(Attendee attendee, boolean canSignOut) {
            this.attendee = attendee;
            this.canSignOut = canSignOut;
        }

        @Override
        public void bind(int position, AttendeeItemHolder holder) {
            holder.nameTextView.setText(attendee.getName());

            String status = getAttendeeStatus(attendee);
            // Only entries without a kid that hold more than one spot show a count; 3 spots
            // appends " · " and x_spots formatted with 3.
            if (attendee.getKid() == null && attendee.getSpots() > 1) {
                status = status + " · " + getString(R.string.x_spots, attendee.getSpots());
            }
            holder.statusTextView.setText(status);

            // Sign in shows for anyone not attending. Sign out shows only where signing out is
            // allowed and the attendee is in and not yet out, so an attendee already signed in at
            // a non-drop-off event gets no button.
            boolean canSignIn = !attendee.isAttending();
            boolean canSignThisOneOut = canSignOut && attendee.isAttending() && !attendee.isSignedOut();

            holder.signInButton.setVisibility(canSignIn ? View.VISIBLE : View.GONE);
            holder.signOutButton.setVisibility(canSignThisOneOut ? View.VISIBLE : View.GONE);
            // Both listeners are set on every bind because rows are recycled; true or false tells
            // the presenter which action was picked.
            holder.signInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.userSelectedAttendeeAndAction(attendee, true);
                }
            });
            holder.signOutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.userSelectedAttendeeAndAction(attendee, false);
                }
            });
        }
    }

    @ItemConfig(layoutResId = R.layout.item_self_service_message)
    class MessageItem extends BaseScreenAdapter.Item<MessageItemHolder> {

        String message;
        String actionText;
        View.OnClickListener onClickListener;

        MessageItem(String message, String actionText, View.OnClickListener onClickListener) {
            this.message = message;
            this.actionText = actionText;
            this.onClickListener = onClickListener;
        }

        @Override
        public void bind(int position, MessageItemHolder holder) {
            holder.messageTextView.setText(message);
            holder.actionButton.setText(actionText);
            // A null or empty actionText hides the button, as in the plain no-one message.
            holder.actionButton.setVisibility(StringUtils.notEmpty(actionText) ? View.VISIBLE : View.GONE);
            // The listener may be null, which clears one left by a recycled row.
            holder.actionButton.setOnClickListener(onClickListener);
        }

        @Override
        public boolean shouldDrawDivider() {
            return false;
        }
    }

    public static class TwoLineItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.subtitleTextView)
        TextView subtitleTextView;

        public TwoLineItemHolder(View itemView) {
            super(itemView);
        }
    }

    public static class AttendeeItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.statusTextView)
        TextView statusTextView;
        @BindView(R.id.attendeeSignInButton)
        Button signInButton;
        @BindView(R.id.attendeeSignOutButton)
        Button signOutButton;

        public AttendeeItemHolder(View itemView) {
            super(itemView);
        }
    }

    public static class MessageItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(com.renlebex.provider.R.id.messageTextView)
        TextView messageTextView;
        @BindView(R.id.actionButton)
        Button actionButton;

        public MessageItemHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(android.app.Activity caller, Venue venue) {
            super(caller, SelfServiceSignInActivity.class);
            // Stored under the same key that onCreate reads.
            intent.putExtra("KEY_VENUE", venue);
        }
    }
}
