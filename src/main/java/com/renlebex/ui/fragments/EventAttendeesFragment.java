/*
 * Shows an event's attendee list in a RecyclerView, narrowed by the search text of the hosting
 * EventActivity, with a message in place of the list when there are no reservations or no matches.
 * redisplay builds a fresh AttendeesAdapter each time, whose items are one AttendeeItem per
 * attendee, each followed by an AdditionalInfoItem when that attendee's wrapper is marked
 * expanded. The expanded flag lives on the AttendeeWrapper, so expansions are rebuilt along with
 * the adapter. Rows reach the adapter through the shared mScreenAdapter field for divider and
 * expand decisions, and attendance taps go to EventDataRepositoryAndService after a short delay.
 */
package com.renlebex.ui.fragments;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.renlebex.R;
import com.renlebex.model.Attendee;
import com.renlebex.model.Caregiver;
import com.renlebex.model.Cohort;
import com.renlebex.model.Kid;
import com.renlebex.model.QuestionAnswerPair;
import com.renlebex.model.ReservationExtra;
import com.renlebex.model.School;
import com.renlebex.model.User;
import com.renlebex.ui.EventActivity;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.AttendeeWrapper;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.EventDataRepositoryAndService;
import com.renlebex.util.FormattingUtils;
import com.renlebex.util.ItemConfig;
import com.renlebex.util.PhoneNumberHelper;
import com.renlebex.util.ScreenAdapter;
import com.renlebex.util.SpannableUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.renlebex.util.ViewUtils;
import com.renlebex.util.Status;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventAttendeesFragment extends BaseEventFragment {

    /**
     * Replaced on every redisplay that shows content; items read it while binding, so it is
     * assigned before the RecyclerView is wired to it.
     */
    AttendeesAdapter mScreenAdapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public EventAttendeesFragment() {
    }

    @Override
    protected void redisplay() {
        if (mEventData == null) return;

        // Only a finished load is handled here; any other status is left to BaseEventFragment's
        // display.
        if (mEventData.getLoadingStatus() == Status.FINISHED) {
            // With no attendees at all, the message depends on the purchasable end time: set and
            // in the past gives no_reservations, while a null or future time gives
            // no_reservations_yet.
            if (BaseUtils.empty(mEventData.getAttendees())) {
                Date registrationClosedDate = mEventData.getFullEvent().getPurchasableEndTime();
                if (registrationClosedDate != null && DateTimeUtils.isInPast(registrationClosedDate)) {
                    mStateLayout.setMessage(getString(R.string.no_reservations));
                } else {
                    mStateLayout.setMessage(getString(R.string.no_reservations_yet));
                }
                mStateLayout.setActionButtonText(null);
                mStateLayout.setState(StateLayout.STATE_MESSAGE);

            } else if (BaseUtils.empty(filterAttendees())) {
                mStateLayout.setMessage(getString(R.string.no_results));
                mStateLayout.setActionButtonText(null);
                mStateLayout.setState(StateLayout.STATE_MESSAGE);

            } else {
                // A new adapter is built from the filtered list each time, so both a changed
                // search query and the stored expansion flags take effect here.
                mScreenAdapter = new AttendeesAdapter();
                ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
                scrollToWhereUserLeftOffIfApplicable();
                mStateLayout.setState(StateLayout.STATE_CONTENT);
            }
        } else {
            super.redisplay();
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by an activity other than
     * EventActivity, which filterAttendees treats as no search.
     */
    private String getSearchQuery() {
        FragmentActivity a = getActivity();
        if (a != null && a instanceof EventActivity) {
            return ((EventActivity) a).getSearchQuery();
        } else {
            return null;
        }
    }

    /**
     * Returns null when there is no event data or no attendees, the unfiltered attendee list when
     * the query is empty, and otherwise a new list, in the original order, of the attendees whose
     * first or last name matches per StringUtils.isNameSearchMatch.
     */
    private List<AttendeeWrapper> filterAttendees() {
        if (mEventData == null || BaseUtils.empty(mEventData.getAttendees())) return null;

        String searchQuery = getSearchQuery();

        if (StringUtils.empty(searchQuery)) return mEventData.getAttendees();

        // The query is lowercased once here, so isNameSearchMatch gets it already lowercased while
        // the names are passed as stored.
        searchQuery = searchQuery.toLowerCase();

        List<AttendeeWrapper> filteredAttendees = new ArrayList<>();
        for (AttendeeWrapper a : mEventData.getAttendees()) {
            Attendee attendee = a.getAttendee();
            if (StringUtils.isNameSearchMatch(searchQuery, attendee.getFirstName(), attendee.getLastName())) {
                filteredAttendees.add(a);
            }
        }

        return filteredAttendees;
    }

    /**
     * Holds the flat item list for the RecyclerView; an attendee's AdditionalInfoItem, when
     * present, sits directly after its AttendeeItem, and expand, collapse and the divider logic
     * depend on that adjacency.
     */
    private class AttendeesAdapter extends ScreenAdapter {

        AttendeesAdapter() {
            List<AttendeeWrapper> attendees = filterAttendees();
            if (BaseUtils.empty(attendees))  return;

            for (AttendeeWrapper a : attendees) {
                items.add(new AttendeeItem(a));
                if (a.isExpanded()) {
                    items.add(new AdditionalInfoItem(a));
                }
            }
        }

        /**
         * Inserts the info row right below the attendee's row unless one already exists, then
         * notifies both positions: an insertion for the new row and a change for the attendee row
         * so its arrow and divider rebind. For example, an attendee at 4 gets its info row at 5,
         * and the rows from 5 onward shift down by one.
         */
        public void expand(AttendeeWrapper attendeeWrapper) {
            if (infoItemPositionForAttendee(attendeeWrapper) != -1) return;
            int attendeePosition = attendeeItemPositionForAttendee(attendeeWrapper);

            mScreenAdapter.items.add(attendeePosition + 1, new AdditionalInfoItem(attendeeWrapper));
            mScreenAdapter.notifyItemInserted(attendeePosition + 1);
            mScreenAdapter.notifyItemChanged(attendeePosition);
            // Recording the state on the wrapper lets a later redisplay recreate the info row in
            // the constructor.
            attendeeWrapper.setExpanded(true);
        }

        /**
         * Removes the attendee's info row if present; by the adjacency rule the row at
         * infoItemPosition - 1 is the attendee's own row, so it is refreshed to switch the arrow
         * back and redraw its divider. With the info row at 5, row 5 is removed and row 4 rebinds.
         */
        public void collapse(AttendeeWrapper attendeeWrapper) {
            int infoItemPosition = infoItemPositionForAttendee(attendeeWrapper);
            if (infoItemPosition == -1) return;

            mScreenAdapter.items.remove(infoItemPosition);
            mScreenAdapter.notifyItemRemoved(infoItemPosition);
            mScreenAdapter.notifyItemChanged(infoItemPosition - 1);
            attendeeWrapper.setExpanded(false);
        }

        /**
         * Linear scan comparing attendees with equals, not wrappers; returns the first matching
         * info row or -1.
         */
        private int infoItemPositionForAttendee(AttendeeWrapper attendeeWrapper) {
            Attendee attendee = attendeeWrapper.getAttendee();
            for (int i = 0; i < items.size(); i++) {
                BaseScreenAdapter.Item item = items.get(i);
                if (item instanceof AdditionalInfoItem) {
                    Attendee itemAttendee = ((AdditionalInfoItem) item).getAttendeeWrapper().getAttendee();
                    if (attendee.equals(itemAttendee)) {
                        return i;
                    }
                }
            }
            return -1;
        }

        /**
         * Unlike the info-row search, this compares the wrappers themselves with equals; returns
         * -1 when no row matches.
         */
        private int attendeeItemPositionForAttendee(AttendeeWrapper attendeeWrapper) {
            for (int i = 0; i < items.size(); i++) {
                BaseScreenAdapter.Item item = items.get(i);
                if (item instanceof AttendeeItem && attendeeWrapper.equals(((AttendeeItem) item).getAttendeeWrapper())) {
                    return i;
                }
            }
            return -1;
        }

    }

    /**
     * One row per attendee: a kid attendee shows name, age and gender, and a notes line, while any
     * other attendee shows the user's name, spot count and a tappable phone number. Both kinds get
     * the expand control and the attendance checkbox.
     */
    @ItemConfig(layoutResId = R.layout.item_event_attendees_attendee)
    public class AttendeeItem extends BaseScreenAdapter.Item<AttendeeItemHolder> {

        AttendeeWrapper attendeeWrapper;

        public AttendeeItem(AttendeeWrapper attendeeWrapper) {
            this.attendeeWrapper = attendeeWrapper;
        }

        /**
         * No divider under this row when the next row is its info row, so the pair reads as one
         * block.
         */
        @Override
        public boolean shouldDrawDivider() {
            return !mScreenAdapter.isNextItemOfType(this, AdditionalInfoItem.class);
        }

        @Override
        public void bind(int position, AttendeeItemHolder holder) {
            // Whether the attendee has a kid decides the branch; for a kid attendee the user is
            // not consulted.
            if (attendeeWrapper.getAttendee().getKid() != null) {
                // kids
                setKidName(holder);
                setKidSecondLine(holder);
                setKidThirdLine(holder);
            } else {
                // grownups
                setGrownupName(holder);
                setGrownupSecondLine(holder);
                setGrownupThirdLine(holder);
                // setExpandBehavior runs after this and shows the button again if an adult
                // attendee has purchased extras or answers.
                hideExpandButton(holder);
            }
            setExpandBehavior(holder);
            setAttendanceCheckbox(holder);
        }

        /**
         * Adult rows take the name from the attendee's user; with no user the text is cleared
         * rather than left over from a recycled row.
         */
        private void setGrownupName(AttendeeItemHolder holder) {
            Attendee attendee = attendeeWrapper.getAttendee();
            if (attendee.getUser() != null) {
                holder.nameTextView.setText(attendee.getUser().getName());
            } else {
                holder.nameTextView.setText(null);
            }
        }

        private void setGrownupSecondLine(AttendeeItemHolder holder) {
            Attendee attendee = attendeeWrapper.getAttendee();
            // Spots above zero show a count line, e.g. 1 gives one_spot and 3 gives x_spots
            // formatted with 3; zero or a negative count hides the line.
            if (attendee.getSpots() > 0) {
                if (attendee.getSpots() == 1) {
                    holder.secondLineTextView.setText(R.string.one_spot);
                } else {
                    holder.secondLineTextView.setText(getString(R.string.x_spots, attendee.getSpots()));
                }
                holder.secondLineTextView.setVisibility(View.VISIBLE);
            } else {
                holder.secondLineTextView.setVisibility(View.GONE);
            }
        }

        /**
         * When the user has a phone number, the third line becomes that number formatted by
         * PhoneNumberHelper, as a teal link that opens the dialer with the formatted number;
         * otherwise the line is hidden.
         */
        private void setGrownupThirdLine(AttendeeItemHolder holder) {
            User u = attendeeWrapper.getAttendee().getUser();
            if (u != null && StringUtils.notEmpty(u.getPhone())) {
                String phoneNo = new PhoneNumberHelper().setAndFormat(u.getPhone());
                SpannableUtils.create(getActivity())
                        .append(phoneNo, SpannableUtils.CARE_TEAL_TEXT_LINK_COLOR, new SpannableUtils.LinkSpan() {
                            @Override
                            public void onClick() {
                                Utils.launchDialer(getActivity(), phoneNo);
                            }
                        })
                        .set(holder.thirdLineTextView);
                holder.thirdLineTextView.setVisibility(View.VISIBLE);
            } else {
                holder.thirdLineTextView.setVisibility(View.GONE);
            }
        }

        /**
         * The caller has already checked that getKid is non-null.
         */
        private void setKidName(AttendeeItemHolder holder) {
            Kid kid = attendeeWrapper.getAttendee().getKid();
            holder.nameTextView.setText(kid.getName());
        }

        /**
         * The second line is the formatted age followed by the formatted gender, joined by a
         * space.
         */
        private void setKidSecondLine(AttendeeItemHolder holder) {
            Kid kid = attendeeWrapper.getAttendee().getKid();
            String secondLineText = StringUtils.concatenate(" ",
                    FormattingUtils.formatKidsAge(kid),
                    FormattingUtils.formatKidsGender(kid));
            holder.secondLineTextView.setText(secondLineText);
        }

        /**
         * Builds a red and grey note from up to five optional parts in fixed order: allergies,
         * inactive membership notice, kid notes, customer message, reservation notes.
         * addedSomething puts a newline only between parts, never before the first, so a kid with
         * allergies, an active membership and nothing else gets just the allergies label, a space
         * and the allergy text. The line starts hidden and is shown only if at least one part was
         * added.
         */
        private void setKidThirdLine(AttendeeItemHolder holder) {
            holder.thirdLineTextView.setVisibility(View.GONE);
            Attendee attendee = attendeeWrapper.getAttendee();
            Kid kid = attendee.getKid();
            String allergies = kid.getAllergies();
            SpannableUtils emphasis = SpannableUtils.create(getActivity());
            boolean addedSomething = false;
            if (StringUtils.notEmpty(allergies)) {
                emphasis
                        .append(getString(R.string.allergies), SpannableUtils.RED_COLOR)
                        .append(" ")
                        .append(allergies, SpannableUtils.RED_COLOR);
                addedSomething = true;
            }
            // The membership notice appears whenever the attendee's membership is not active, even
            // when no other text is present.
            if (!attendee.isActiveMembership()) {
                if (addedSomething) {
                    emphasis.append("\n");
                }
                emphasis.append(getString(R.string.does_not_have_a_currently_active_membership), SpannableUtils.RED_COLOR);
                addedSomething = true;
            }
            if (StringUtils.notEmpty(kid.getNotes())) {
                if (addedSomething) {
                    emphasis.append("\n");
                }
                emphasis.append(getString(R.string.kid_notes), SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                emphasis.append(" ");
                emphasis.append(kid.getNotes(), SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                addedSomething = true;
            }
            if (StringUtils.notEmpty(attendee.getReservationLevelMessage())) {
                if (addedSomething) {
                    emphasis.append("\n");
                }
                emphasis.append(getString(R.string.customer_message), SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                emphasis.append(" ");
                emphasis.append(attendee.getReservationLevelMessage(), SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                addedSomething = true;
            }
            if (StringUtils.notEmpty(attendee.getReservationLevelNotes())) {
                if (addedSomething) {
                    emphasis.append("\n");
                }
                emphasis.append(getString(R.string.reservation_notes), SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                emphasis.append(" ");
                emphasis.append(attendee.getReservationLevelNotes(), SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                addedSomething = true;
            }
            if (addedSomething) {
                emphasis.set(holder.thirdLineTextView);
                holder.thirdLineTextView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Decides whether the row can expand: for a kid attendee, caregivers, schools or kid notes
         * count, and for any attendee, purchased extras or custom answers count.
         */
        private boolean isThereAdditionalInfo() {
            Attendee a = attendeeWrapper.getAttendee();
            if (a.getKid() != null) {
                if (BaseUtils.notEmpty(a.getCaregivers())) {
                    return true;
                } else {
                    Kid k = a.getKid();
                    if (BaseUtils.notEmpty(k.getSchools())) {
                        return true;
                    } else if (StringUtils.notEmpty(k.getNotes())) {
                        return true;
                    }
                }
            }
            if (BaseUtils.notEmpty(a.getPurchasedExtras())) {
                return true;
            }
            if (BaseUtils.notEmpty(a.getAnswers())) {
                return true;
            }
            return false;
        }

        /**
         * Without extra info the arrow is hidden and row taps do nothing. Otherwise the next item
         * shows the current state: if it is the info row, the less icon is shown and a tap
         * collapses; if not, the more icon is shown and a tap expands. The whole row forwards taps
         * to the arrow through callOnClick, so both targets run the same action on the current
         * mScreenAdapter.
         */
        private void setExpandBehavior(AttendeeItemHolder holder) {
            if (!isThereAdditionalInfo()) {
                holder.expandButtonImageView.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                return;
            }

            if (mScreenAdapter.isNextItemOfType(this, AdditionalInfoItem.class)) {
                holder.expandButtonImageView.setImageResource(R.drawable.ic_expand_less_24dp);
                holder.expandButtonImageView.setOnClickListener(v -> mScreenAdapter.collapse(attendeeWrapper));
            } else {
                holder.expandButtonImageView.setImageResource(R.drawable.ic_expand_more_24dp);
                holder.expandButtonImageView.setOnClickListener(v -> mScreenAdapter.expand(attendeeWrapper));
            }
            holder.expandButtonImageView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> holder.expandButtonImageView.callOnClick());
        }

        private void hideExpandButton(AttendeeItemHolder holder) {
            holder.expandButtonImageView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }

        /**
         * Shows the attendee's saved attendance and wires both the checkbox and its surrounding
         * FrameLayout. When getAttendanceChangeStatus returns 1, the checkbox is made
         * non-clickable and no change listener is attached, so neither a direct tap nor the frame
         * reaches markAttendance. Otherwise a user change disables both views and, 150 ms later,
         * sends the new state through markAttendance.
         */
        private void setAttendanceCheckbox(AttendeeItemHolder holder) {
            Attendee attendee = attendeeWrapper.getAttendee();

            /*
             * Detach the listener first so that setting the current state doesn't
             * trigger an attendance change.
             */
            holder.attendingCheckBox.setOnCheckedChangeListener(null);
            holder.attendingCheckBox.setChecked(attendee.isAttending());
            // Setting an OnClickListener also makes the frame clickable again, which undoes any
            // setClickable(false) left by an earlier change on this recycled holder.
            holder.attendingCheckBoxFramelayoutParent.setOnClickListener(new View.OnClickListener() {
                /*
                 * This allows the user to tap the whole FrameLayout to toggle the checkbox.
                 * While an attendance change is in progress, toggling is disabled.
                 */
                @Override
                public void onClick(View v) {
                    if (attendeeWrapper.getAttendanceChangeStatus() == 1) {
                        return;
                    }
                    // Flipping the checkbox fires the change listener attached below, so a frame
                    // tap takes the same path as a direct tap on the box.
                    holder.attendingCheckBox.setChecked(!holder.attendingCheckBox.isChecked());
                }
            });
            if (attendeeWrapper.getAttendanceChangeStatus() == 1) {
                holder.attendingCheckBox.setClickable(false);
                return;
            } else {
                holder.attendingCheckBox.setClickable(true);
                holder.attendingCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Disable the checkbox while the attendance change is being sent.
                    holder.attendingCheckBox.setClickable(false);
                    holder.attendingCheckBoxFramelayoutParent.setClickable(false);
                    // Posted on the fragment's root view, so it runs on the main thread after 150
                    // ms, with the wrapper and the checked state captured when the user tapped.
                    getView().postDelayed(() -> {
                        EventDataRepositoryAndService.markAttendance(attendeeWrapper, isChecked);
                    }, 150);
                });
            }
        }

        public AttendeeWrapper getAttendeeWrapper() {
            return attendeeWrapper;
        }

        /**
         * Both item types ask for inset dividers.
         */
        @Override
        public boolean isInsetDivider() {
            return true;
        }

    }

    /**
     * View fields filled from the row layout by
     * EventAttendeesFragment$AttendeeItemHolder_ViewBinding and nulled by its unbind.
     */
    public static class AttendeeItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.secondLineTextView)
        TextView secondLineTextView;
        @BindView(R.id.thirdLineTextView)
        TextView thirdLineTextView;
        @BindView(R.id.expandButtonImageView)
        ImageView expandButtonImageView;
        @BindView(R.id.attendingCheckBoxFramelayoutParent)
        FrameLayout attendingCheckBoxFramelayoutParent;
        @BindView(R.id.attendingCheckBox)
        AppCompatCheckBox attendingCheckBox;

        public AttendeeItemHolder(View view) {
            super(view);
        }

    }

    /**
     * Info row placed under an expanded attendee; all details are rendered as one styled text
     * block in infoTextView.
     */
    @ItemConfig(layoutResId = R.layout.item_event_attendees_additional_info)
    public class AdditionalInfoItem extends BaseScreenAdapter.Item<AdditionalInfoItemHolder> {

        AttendeeWrapper attendeeWrapper;

        public AdditionalInfoItem(AttendeeWrapper attendeeWrapper) {
            this.attendeeWrapper = attendeeWrapper;
        }

        /**
         * Assembles sections in fixed order: caregivers, schools and cohorts for kid attendees
         * only, then purchased extras and custom question answers for any attendee. Each section
         * is a semibold heading with its entries on new lines, and each later section calls
         * appendIfNotEmpty with a blank line before its heading. The finished text is set on the
         * holder in one call at the end.
         */
        @Override
        public void bind(int position, AdditionalInfoItemHolder holder) {
            Attendee attendee = attendeeWrapper.getAttendee();
            SpannableUtils ssb = SpannableUtils.create(getActivity());
            Kid kid = attendee.getKid();

            if (kid != null) {

                // List caregivers
                if (BaseUtils.notEmpty(attendee.getCaregivers())) {
                    // Caregivers come first, so they have no leading separator; each caregiver
                    // line is the name, three spaces, then, when a phone exists, the formatted
                    // number as a link that opens the dialer.
                    ssb.append(getString(R.string.caregivers), SpannableUtils.SEMIBOLD_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                    for (Caregiver caregiver : attendee.getCaregivers()) {
                        ssb.append("\n");
                        ssb.append(caregiver.getName(), SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                        ssb.append("   ");
                        if (StringUtils.notEmpty(caregiver.getPhone())) {
                            String phoneNo = new PhoneNumberHelper().setAndFormat(caregiver.getPhone());
                            ssb.append(phoneNo, SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.CARE_TEAL_TEXT_LINK_COLOR, new SpannableUtils.LinkSpan() {
                                @Override
                                public void onClick() {
                                    Utils.launchDialer(getActivity(), phoneNo);
                                }
                            });
                        }
                    }
                }

                // List schools
                if (BaseUtils.notEmpty(kid.getSchools())) {
                    ssb.appendIfNotEmpty("\n\n");
                    ssb.append(getString(R.string.schools), SpannableUtils.SEMIBOLD_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                    for (School school : kid.getSchools()) {
                        ssb.append("\n");
                        ssb.append(school.getName(), SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                    }
                }

                // List cohorts
                if (BaseUtils.notEmpty(kid.getCohorts())) {
                    ssb.appendIfNotEmpty("\n\n");
                    ssb.append(getString(R.string.cohorts), SpannableUtils.SEMIBOLD_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                    ssb.append("\n");
                    // Cohorts share one line after the heading, separated by commas: cohorts A, B
                    // and C give A, then ", B", then ", C".
                    for (int i = 0; i < kid.getCohorts().size(); i++) {
                        Cohort cohort = kid.getCohorts().get(i);

                        if (i != 0) { // Print a pretty comma before every name except the first.
                            ssb.append(", ", SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                        }

                        // if cohort color loads successfully, add a little color dot before the cohort name
                        if (StringUtils.notEmpty(cohort.getColor())) {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse; the catch drops only the dot, and the cohort name is
                            // still appended.
                            try {
                                int color = Color.parseColor(cohort.getColor());
                                SpannableUtils.ColorIntSpan colorSpan = new SpannableUtils.ColorIntSpan(color);
                                ssb.append("\u25CF ", SpannableUtils.REGULAR_TYPEFACE, colorSpan);
                            } catch (IllegalArgumentException e) {
                            }
                        }

                        ssb.append(cohort.getName(), SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                    }
                }
            }

            // List purchased extras
            if (BaseUtils.notEmpty(attendee.getPurchasedExtras())) {
                ssb.appendIfNotEmpty("\n\n");
                ssb.append(getString(R.string.extras), SpannableUtils.SEMIBOLD_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                for (ReservationExtra purchasedExtra : attendee.getPurchasedExtras()) {
                    ssb.append("\n");
                    // Each extra line is the purchase count, an x, a space and the extra's title,
                    // for example 2x followed by the title.
                    ssb.append(purchasedExtra.getPurchaseCount() + "x " + purchasedExtra.getExtra().getTitle(),
                            SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                }
            }

            // List question/answers
            if (BaseUtils.notEmpty(attendee.getAnswers())) {
                ssb.appendIfNotEmpty("\n\n");
                ssb.append(getString(R.string.custom_question_responses), SpannableUtils.SEMIBOLD_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);

                // Each pair gets a blank line above it, then the indented semibold question and,
                // on the next line, the indented answer in primary color, or the grey no_response
                // text when the answer is empty.
                for (QuestionAnswerPair qa : attendee.getAnswers()) {
                    ssb.append("\n\n"); // Q/A pairs are separated by a little more space
                    ssb.append(qa.getQuestion(), SpannableUtils.SEMIBOLD_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK, SpannableUtils.INDENTATION);

                    ssb.append("\n");
                    if (StringUtils.notEmpty(qa.getAnswer())) {
                        ssb.append(qa.getAnswer(), SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.PRIMARY_TEXT_COLOR, SpannableUtils.INDENTATION);
                    } else {
                        ssb.append(getString(R.string.no_response), SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK, SpannableUtils.INDENTATION);
                    }

                }
            }

            ssb.set(holder.infoTextView);
        }

        public AttendeeWrapper getAttendeeWrapper() {
            return attendeeWrapper;
        }

        @Override
        public boolean isInsetDivider() {
            return true;
        }

    }

    /**
     * Holds the single text view that AdditionalInfoItem.bind fills, bound by
     * EventAttendeesFragment$AdditionalInfoItemHolder_ViewBinding.
     */
    public static class AdditionalInfoItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.infoTextView)
        TextView infoTextView;

        public AdditionalInfoItemHolder(View view) {
            super(view);
        }

    }

}
