/*
 * Shows, once an event's data has loaded, grouped lists about its attendees: who bought each
 * extra, which kids are in each cohort, and how people answered the event's form questions.
 * redisplay chooses between a message and the list; anyAdditionalInfo checks whether any attendee
 * has extras, cohorts or answers, and InfoAdapter builds the sections from mEventData's attendees.
 * kidName is shared by all three sections, so a kid appears by first name unless another attending
 * kid has the same one. Form fields with equal prompts are merged through CombinedFormField so
 * their answers appear together.
 */
package com.renlebex.ui.fragments;

import android.content.Context;

import com.renlebex.R;
import com.renlebex.model.Attendee;
import com.renlebex.model.Cohort;
import com.renlebex.model.Event;
import com.renlebex.model.Extra;
import com.renlebex.model.FormField;
import com.renlebex.model.Kid;
import com.renlebex.model.QuestionAnswerPair;
import com.renlebex.model.QuestionAnswerRespondeesTriple;
import com.renlebex.model.ReservationExtra;
import com.renlebex.util.AttendeeWrapper;
import com.renlebex.util.BaseInfoAdapter;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.EventUtils;
import com.renlebex.util.FormattingUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.ViewUtils;
import com.renlebex.util.Status;
import com.renlebex.ui.views.StateLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventInfoFragment extends BaseEventFragment {

    InfoAdapter mScreenAdapter;

    @Override
    protected void redisplay() {
        if (mEventData == null) {
            return;
        }
        // Only a finished load is handled here; every other status falls through to the base
        // class.
        if (mEventData.getLoadingStatus() == Status.FINISHED) {
            if (BaseUtils.empty(mEventData.getAttendees())) {
                // With no attendees, the message depends on whether buying has closed: a
                // purchasable end time in the past reads as no reservations, a missing or future
                // one as none yet.
                Date purchasableEndTime = mEventData.getFullEvent().getPurchasableEndTime();
                if (purchasableEndTime != null && DateTimeUtils.isInPast(purchasableEndTime)) {
                    mStateLayout.setMessage(getString(R.string.no_reservations));
                } else {
                    mStateLayout.setMessage(getString(R.string.no_reservations_yet));
                }
                mStateLayout.setActionButtonText(null);
                mStateLayout.setState(StateLayout.STATE_MESSAGE);
                return;
            }

            // Attendees exist but none has extras, cohorts or answers, so a message replaces an
            // empty list.
            if (!anyAdditionalInfo()) {
                mStateLayout.setMessage(getString(R.string.no_additional_info));
                mStateLayout.setActionButtonText(null);
                mStateLayout.setState(StateLayout.STATE_MESSAGE);
                return;
            }

            // A new adapter is built on each redisplay, so the sections always reflect the current
            // mEventData.
            mScreenAdapter = new InfoAdapter(getContext());
            ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
            scrollToWhereUserLeftOffIfApplicable();
            mStateLayout.setState(StateLayout.STATE_CONTENT);
            return;
        }
        super.redisplay();
    }

    /**
     * Returns true as soon as one attendee has purchased extras, a kid with cohorts, or any
     * answers; the same three things the adapter turns into sections.
     */
    private boolean anyAdditionalInfo() {
        if (mEventData == null) {
            return false;
        }
        List<AttendeeWrapper> wrappers = mEventData.getAttendees();
        for (AttendeeWrapper wrapper : wrappers) {
            Attendee attendee = wrapper.getAttendee();
            if (BaseUtils.notEmpty(attendee.getPurchasedExtras())) {
                return true;
            }
            if (attendee.getKid() != null && BaseUtils.notEmpty(attendee.getKid().getCohorts())) {
                return true;
            }
            if (BaseUtils.notEmpty(attendee.getAnswers())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the kid's first name, or the full name if another attending kid shares that first name.
     */
    private String kidName(Kid kid) {
        // Scans every attendee: the one whose kid equals the given kid supplies the names, and any
        // other kid whose first name matches case-insensitively marks a clash. For example, kids
        // Ann Lee and ann Park both come back as full names, while a lone Ben comes back as Ben. A
        // kid not found among the attendees yields null.
        if (mEventData == null) {
            return null;
        }

        String firstName = null;
        String fullName = null;
        boolean duplicate = false;
        List<AttendeeWrapper> wrappers = mEventData.getAttendees();
        for (AttendeeWrapper wrapper : wrappers) {
            Attendee attendee = wrapper.getAttendee();
            if (attendee.getKid() == null) {
                continue;
            }

            // Matching by equals before the first-name test means the same kid listed twice is not
            // counted as a clash with itself.
            if (attendee.getKid().equals(kid)) {
                firstName = attendee.getKid().getFirstName();
                fullName = attendee.getKid().getName();
                continue;
            }

            if (attendee.getKid().getFirstName() != null && attendee.getKid().getFirstName().equalsIgnoreCase(kid.getFirstName())) {
                duplicate = true;
            }
        }

        if (duplicate) {
            return fullName;
        } else {
            return firstName;
        }
    }

    /**
     * Represents a unique question prompt shared by a series of form fields.
     */
    static class CombinedFormField {
        /**
         * Ids of every form field sharing this prompt; answers are matched against all of them,
         * and the prompt comes from the first field added.
         */
        List<Long> ids = new ArrayList<>();
        String prompt;
        public CombinedFormField(FormField field) {
            ids.add(field.getId());
            this.prompt = field.getPrompt();
        }
        public List<Long> getIds() {
            return ids;
        }
        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }
        public String getPrompt() {
            return prompt;
        }
    }

    /**
     * Builds its items in a fixed order: extras, then cohorts, then responses, each only when it
     * has content.
     */
    private class InfoAdapter extends BaseInfoAdapter {

        InfoAdapter(Context context) {
            super(context);

            // Add extras
            Map<Extra, List<String>> namesByExtra = new HashMap<>();
            for (AttendeeWrapper wrapper : mEventData.getAttendees()) {
                Attendee a = wrapper.getAttendee();
                if (BaseUtils.notEmpty(a.getPurchasedExtras())) {
                    for (ReservationExtra re : a.getPurchasedExtras()) {
                        Extra e = re.getExtra();
                        // Extras belonging to another activity of the same series are left out.
                        if (!EventUtils.isExtraForThisActivityOrTheWholeSeries(mEventData.getFullEvent(), e)) {
                            // extra is for a different activity in this series
                            continue;
                        }
                        // The entry is created before the name check, so an extra whose buyers
                        // have no name still produces an entry with an empty list.
                        if (namesByExtra.get(e) == null) {
                            namesByExtra.put(e, new ArrayList<>());
                        }
                        String name;
                        if (a.getKid() != null) {
                            name = kidName(a.getKid());
                        } else {
                            name = a.getName();
                        }
                        if (StringUtils.notEmpty(name)) {
                            int purchaseCount = re.getPurchaseCount();
                            // A count above one is folded into the name through the name_x string,
                            // taking the name and the count, such as Ann and 3.
                            if (purchaseCount > 1) {
                                name = getString(R.string.name_x, name, purchaseCount);
                            }
                            namesByExtra.get(e).add(name);
                        }
                    }
                }
            }

            if (!namesByExtra.isEmpty()) {
                InfoSection section = new InfoSection(getString(R.string.extras), false);
                InfoSubheaderItem item = new InfoSubheaderItem(section);
                ExtrasInfoItem extrasInfoItem = new ExtrasInfoItem(section, namesByExtra);
                item.setInfoItem(extrasInfoItem);
                items.add(item);
            }

            // Add cohorts
            Map<Cohort, List<String>> namesByCohort = new HashMap<>();
            for (AttendeeWrapper wrapper : mEventData.getAttendees()) {
                Attendee a = wrapper.getAttendee();
                if (a.getKid() != null && BaseUtils.notEmpty(a.getKid().getCohorts())) {
                    for (Cohort c : a.getKid().getCohorts()) {
                        // A kid in two cohorts is listed under each.
                        if (namesByCohort.get(c) == null) {
                            namesByCohort.put(c, new ArrayList<>());
                        }
                        String name = kidName(a.getKid());
                        if (StringUtils.notEmpty(name)) {
                            namesByCohort.get(c).add(name);
                        }
                    }
                }
            }
            if (!namesByCohort.isEmpty()) {
                InfoSection section = new InfoSection(getString(R.string.cohorts), false);
                InfoSubheaderItem item = new InfoSubheaderItem(section);
                CohortsInfoItem cohortsInfoItem = new CohortsInfoItem(section, namesByCohort);
                item.setInfoItem(cohortsInfoItem);
                items.add(item);
            }

            // Add answers
            final Event event = mEventData.getFullEvent();
            List<QuestionAnswerRespondeesTriple> questions = new ArrayList<>();
            // Without the full event there are no form fields, so the constructor stops here and
            // only the extras and cohorts sections are added.
            if (event == null) {
                return;
            }

            // Combine the assigned fields for this activity and this series to show the results all
            // together.
            List<FormField> assignedFields = event.getAssignedFormFields();
            List<FormField> seriesAssignedFields = event.getSeriesAssignedFormFields();
            List<FormField> formFields = new ArrayList<>();
            if (BaseUtils.notEmpty(assignedFields)) { formFields.addAll(assignedFields); }
            if (BaseUtils.notEmpty(seriesAssignedFields)) { formFields.addAll(seriesAssignedFields); }

            if (BaseUtils.notEmpty(formFields)) {
                List<CombinedFormField> combinedFormFields = new ArrayList<>();

                // For each per-attendee field
                for (FormField ff : formFields) {
                    if (ff.isPerAttendee()) {
                        // Check if combined already
                        CombinedFormField cff = getCombinedFormField(combinedFormFields, ff);
                        if (cff == null) {
                            // This is a unique field
                            combinedFormFields.add(new CombinedFormField(ff));
                        } else {
                            // This is a duplicate - combine it
                            cff.getIds().add(ff.getId());
                        }
                    }
                }

                // For each per-order form field
                for (FormField ff : formFields) {
                    if (!ff.isPerAttendee()) {
                        // Check if combined already
                        CombinedFormField cff = getCombinedFormField(combinedFormFields, ff);
                        if (cff == null) {
                            // This is a unique field
                            combinedFormFields.add(new CombinedFormField(ff));
                        } else {
                            // This is a duplicate - combine it
                            cff.getIds().add(ff.getId());
                        }
                    }
                }

                for (CombinedFormField cff : combinedFormFields) {
                    // Assign each field to any answer it got, and who answered that way
                    Map<String, List<String>> answersToRespondeeNames = new HashMap<>();
                    // For participants who did not respond at all
                    List<String> noResponseRespondeeNames = new ArrayList<>();
                    for (AttendeeWrapper wrapper : mEventData.getAttendees()) {
                        String respondeeName;
                        if (wrapper.getAttendee().getKid() != null) {
                            respondeeName = kidName(wrapper.getAttendee().getKid());
                        } else {
                            respondeeName = wrapper.getAttendee().getName();
                        }

                        boolean participantResponded = false;
                        if (BaseUtils.notEmpty(wrapper.getAttendee().getAnswers())) {
                            for (QuestionAnswerPair qap : wrapper.getAttendee().getAnswers()) {
                                // An answer counts when its question id is any id of the merged
                                // field, so answers to either id land under one prompt.
                                if (cff.getIds().contains(qap.getQuestionId())) {

                                    // Only show non-empty answers
                                    if (!StringUtils.notEmpty(qap.getAnswer())) {
                                        continue;
                                    }

                                    String answer = qap.getAnswer();
                                    // The answer key is added even when the respondent has no
                                    // name; such keys end with empty lists and are skipped below.
                                    if (!answersToRespondeeNames.containsKey(answer)) {
                                        answersToRespondeeNames.put(answer, new ArrayList<>());
                                    }
                                    if (StringUtils.notEmpty(respondeeName)) {
                                        answersToRespondeeNames.get(answer).add(respondeeName);
                                    }
                                    participantResponded = true;
                                }
                            }
                        }

                        // Attendees without a non-empty answer to this prompt go to the
                        // no-response row.
                        if (!participantResponded) {
                            noResponseRespondeeNames.add(respondeeName);
                        }
                    }

                    // Answers are shown in String natural order, which is case-sensitive. With A
                    // answering Yes, B answering No and C not answering, the rows are No with B,
                    // Yes with A, then the no-response row with C.
                    List<String> answers = new ArrayList<>(answersToRespondeeNames.keySet());
                    Collections.sort(answers);
                    for (String answer : answers) {
                        List<String> respondees = answersToRespondeeNames.get(answer);

                        if (BaseUtils.notEmpty(respondees)) {
                            String question = cff.getPrompt();
                            if (StringUtils.notEmpty(question)) {
                                // Prompts are cut to their first 20 words before display.
                                question = StringUtils.truncateToFirstXWords(question, 20);
                            }
                            String peopleWhoAnswered = FormattingUtils.concatenate(respondees);
                            questions.add(new QuestionAnswerRespondeesTriple(question, answer, peopleWhoAnswered));
                        }
                    }
                    if (BaseUtils.notEmpty(noResponseRespondeeNames)) {
                        // At least one person did not respond
                        String question = cff.getPrompt();
                        if (StringUtils.notEmpty(question)) {
                            question = StringUtils.truncateToFirstXWords(question, 20);
                        }
                        // The no-response row always follows the real answers for the same prompt.
                        String answer = getString(R.string.no_response);
                        String peopleWhoAnswered = FormattingUtils.concatenate(noResponseRespondeeNames);
                        questions.add(new QuestionAnswerRespondeesTriple(question, answer, peopleWhoAnswered));
                    }
                }
            }
            if (!questions.isEmpty()) {
                InfoSection section = new InfoSection(getString(R.string.responses), false);
                InfoSubheaderItem item = new InfoSubheaderItem(section);
                QuestionsInfoItem questionsInfoItem = new QuestionsInfoItem(section, questions);
                item.setInfoItem(questionsInfoItem);
                items.add(item);
            }
        }

        /**
         * Linear search by equal prompt; a field whose prompt is null never matches an entry, so
         * each one becomes its own entry.
         */
        private CombinedFormField getCombinedFormField(List<CombinedFormField> list, FormField formField) {
            if (list == null || formField == null) { return null; }

            for (CombinedFormField cff : list) {
                if (cff.getPrompt() != null && cff.getPrompt().equals(formField.getPrompt())) {
                    return cff;
                }
            }
            return null;
        }

    }

}
