/*
 * Defines the presenter and view pair for a self-service sign-in flow, plus the serializable
 * enrollment data passed between them. The presenter takes user actions such as typed phone
 * numbers, signatures, chosen caregivers, events or attendees. The view exposes prompts, waiting
 * states and failure notices. UserEnrollmentData and KidEnrollmentData are plain holders whose
 * annotated fields map JSON keys through Gson. A few helpers filter the kids and find the user
 * among the caregivers.
 */
package com.renlebex.ui.mvp.contracts;

import android.graphics.Bitmap;

import com.renlebex.model.Activity;
import com.renlebex.model.Attendee;
import com.renlebex.model.Caregiver;
import com.renlebex.ui.mvp.MvpPresenter;
import com.renlebex.ui.mvp.MvpView;
import com.renlebex.util.BaseUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelfServiceSignInContract {
    /**
     * Each method here is a user action or a reset request that the view forwards; view
     * attachment, request tracking and EventBus registration come from MvpPresenter.
     */
    static public abstract class Presenter extends MvpPresenter<View> {
        public abstract boolean isSessionOngoing();
        public abstract void userAwokeScreen();
        public abstract void userSelectedEnrollmentOptions();
        public abstract void userWantsToStartASession();
        public abstract void userIsTyping();
        public abstract void userWantsToJoinEvent();
        public abstract void userEnteredPhoneNumber(String phoneNumber);
        public abstract void userSigned(Bitmap signature);
        public abstract void retry();

        public abstract boolean isSearchAvailable();
        public abstract void search(String query);
        public abstract String getQuery();

        public abstract void userSelectedCaregiver(Caregiver caregiver);
        public abstract void caregiverEnteredPhoneNumber(String phoneNumber);
        public abstract void caregiverEnteredEmail(String email);

        public abstract void adultAttendeeEnteredPhoneNumber(String phoneNumber);
        public abstract void adultAttendeeEnteredEmail(String email);

        public abstract void userWantsToAddNewCaregiver();
        public abstract void userAddedCaregiver(Caregiver newCaregiver);

        public abstract void userAddedKidsToSession(List<Attendee> attendees);
        public abstract void userSelectedEvent(int eventIndex);
        public abstract void forceRefreshConfiguration();
        public abstract void userWantsToSearch();
        public abstract void userSelectedAttendeeAndAction(Attendee attendee, boolean isCheckIn);

        public abstract void reset();
    }

    /**
     * The callbacks split into prompts that ask the user for input, waiting screens shown while a
     * load or save runs, and notices that something failed.
     */
    public interface View extends MvpView {
        void askUserToStartSession(boolean isCheckIn, boolean scanningIsPossible);
        void askUserAboutEnrollmentOptions(UserEnrollmentData enrollmentData);
        void askUserForSignature();
        void askUserToSelectEvent(List<Activity> events);

        void letUserKnowSavingSignatureSucceeded(String message);
        void letUserKnowSavingSignatureFailed();

        void askUserToIdentifyViaPhoneNumber();

        void askUserToEnterNewCaregiverData();
        void askUserToWaitForAppToSaveNewCaregiverData();
        void letUserKnowSavingNewCaregiverDataFailed();

        void askUserToWaitForAppToSaveSignature();
        void askUserToWaitForAppToMakeReservation();
        void askUserToWaitForAppToLoadUserEnrollmentData();
        void askUserToWaitForAppToLoadConfiguration();
        void askUserToWaitForAppToLoadAttendees();

        void askUserToEnterSearchQueryForAttendees();
        void showScreenSaver();

        void askUserToSelectCaregiver(List<Caregiver> caregivers,
                                      String prompt,
                                      boolean canAdd);
        void askUserAboutOtherKidsInReservation(List<Attendee> kids,
                                                boolean canAdd);
        void askCaregiverToConfirmIdentityViaPhoneNumber(String PhoneNumber, boolean gotItWrong);
        void askCaregiverToConfirmIdentityViaEmail(String email, boolean gotItWrong);
        void askAdultAttendeeToConfirmIdentityViaPhoneNumber(String phoneNumber, boolean gotItWrong);
        void askAdultAttendeeToConfirmIdentityViaEmail(String email, boolean gotItWrong);
        void letUserKnowIdentityCheckFailed(boolean gotItWrong);
        void letUserKnowMakingAReservationFailed(String message);
        void askUserToSelectAttendeeAndAction(String actionName, boolean canCheckInMany, boolean canEdit, boolean canCheckOut, List<Attendee> attendees);
        void letUserKnowEnrollmentDataCouldNotBeFound(String message);
        void letUserKnowEnrollmentDataLoadingFailed();
        void letUserKnowConfigurationLoadingFailed();
        void letUserKnowAttendeesLoadingFailed();
    }

    /**
     * Enrollment details for one user as read from JSON; it is Serializable, so it can be stored
     * in a Bundle.
     */
    public static class UserEnrollmentData implements Serializable {
        List<Caregiver> caregivers;

        @SerializedName("first_name")
        String firstName;

        @SerializedName("kids")
        List<KidEnrollmentData> kidEnrollmentData;

        /**
         * Compared with each caregiver's user id in getUserAsCaregiver.
         */
        @SerializedName("id")
        Long userId;

        public Long getUserId() {
            return userId;
        }

        public String getFirstName() {
            return firstName;
        }

        public List<KidEnrollmentData> getKidEnrollmentData() {
            return kidEnrollmentData;
        }

        public List<Caregiver> getCaregivers() {
            return caregivers;
        }

        /**
         * Returns false as soon as any kid is eligible or enrolled. It returns true when the list
         * is empty or when every kid is neither. For kids flagged (eligible=false, enrolled=true)
         * and then (false, false), the first one already stops the loop with false.
         */
        public boolean emptyOrNoKidIsEligible() {
            if (BaseUtils.notEmpty(kidEnrollmentData)) {
                for (KidEnrollmentData data : kidEnrollmentData) {
                    if (data.isEligible()) {
                        return false;
                    } else if (data.isEnrolled()) {
                        return false;
                    }
                }
            }

            return true;
        }

        /**
         * Keeps list order and takes the same kids that make emptyOrNoKidIsEligible false, so an
         * enrolled but ineligible kid is included too. An empty list gives a new, empty result
         * rather than null.
         */
        public List<KidEnrollmentData> getEligibleKidEnrollmentData() {
            List<KidEnrollmentData> result = new ArrayList<>();

            if (BaseUtils.notEmpty(kidEnrollmentData)) {
                for (KidEnrollmentData data : kidEnrollmentData) {
                    if (data.isEligible()) {
                        result.add(data);
                    } else if (data.isEnrolled()) {
                        result.add(data);
                    }
                }
            }

            return result;
        }

        /**
         * Finds the caregiver whose user id equals this user's id. It returns null when userId is
         * null, when caregivers is empty, or when nothing matches. equals is called on this user's
         * Long, so a caregiver with a null id simply does not match.
         */
        public Caregiver getUserAsCaregiver() {
            if (userId == null) {
                return null;
            }

            if (BaseUtils.empty(caregivers)) {
                return null;
            }

            for (Caregiver caregiver : caregivers) {
                if (userId.equals(caregiver.getUserId())) {
                    return caregiver;
                }
            }

            return null;
        }
    }

    /**
     * One kid's entry in the enrollment data, with its flags and message as read from JSON.
     */
    public static class KidEnrollmentData implements Serializable {
        Long id;

        @SerializedName("first_name")
        String firstName;

        boolean eligible;
        boolean enrolled;
        String message;
        /**
         * The only field with a setter, so it is the one value here that changes after parsing.
         */
        boolean selected;

        public Long getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public boolean isEligible() {
            return eligible;
        }

        public boolean isEnrolled() {
            return enrolled;
        }

        public String getMessage() {
            return message;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
