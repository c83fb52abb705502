/*
 * Models a user account as sent and received in JSON, with @SerializedName giving Gson the
 * snake_case keys for profile, credential, notification-permission, statistics and
 * related-collection fields. Most accessors return the stored value, but several derive one.
 * Display names are built from whichever name parts are present, and smaller avatars stand in for
 * missing larger ones. Every permission getter reads null as false, and getPaymentMethods merges
 * cards and bank accounts into one new list. update copies another instance's non-empty profile
 * values into this one, but only when both share an id.
 */
package com.renlebex.model;

import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class User extends GaloreObject {

    /**
     * Each constant is read and written under its visible_ string rather than its Java name, so
     * renaming a constant leaves the wire format unchanged, while editing an annotation changes
     * it.
     */
    public enum Visibility {
        @SerializedName("visible_none") NONE,
        @SerializedName("visible_connections") CONNECTIONS,
        @SerializedName("visible_all") ALL
    }

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("full_name")
    private String fullName;

    private String email;

    private String password;

    @SerializedName("password_confirmation")
    private String passwordConfirmation;

    @SerializedName("authentication_token")
    private String authenticationToken;

    @SerializedName("facebook_id")
    private String facebookId;

    @SerializedName("facebook_access_token")
    private String facebookAccessToken;

    @SerializedName("active_providers")
    private List<ActiveProvider> activeProviders;

    /**
     * Boxed, so an absent value stays null; setGender takes an int, so that setter can store a
     * number but never clear the field back to null.
     */
    private Integer gender;
    private String phone;

    @SerializedName("avatar_medium")
    private String avatarMedium;
    @SerializedName("avatar_small")
    private String avatarSmall;
    @SerializedName("avatar_thumb")
    private String avatarThumb;

    private Date created;

    private List<Waitlist> waitlists;

    private List<Reservation> reservations;
    private List<Kid> kids;
    private List<Caregiver> caregivers;

    @SerializedName("user_credits")
    private List<UserCredit> userCredits;

    @SerializedName("bank_accounts")
    private List<BankAccount> bankAccounts;
    private List<PaymentCard> cards;

    @SerializedName("push_permission")
    private Boolean pushPermission;

    @SerializedName("text_permission")
    private Boolean textPermission;

    @SerializedName("email_permission")
    private Boolean emailPermission;

    @SerializedName("automated_email_permission")
    private Boolean automatedEmailPermission;

    @SerializedName("activities_email_permission")
    private Boolean activitiesEmailPermission;

    @SerializedName("connections_email_permission")
    private Boolean emailsFromConnectionsPermission;

    @SerializedName("reminder_text_permission")
    private Boolean reminderTextPermission;

    @SerializedName("reminder_email_permission")
    private Boolean reminderEmailPermission;

    @SerializedName("confirmation_email_permission")
    private Boolean confirmationEmailPermission;

    @SerializedName("marketing_email_permission")
    private Boolean marketingEmailPermission;

    private List<Provider> providers;

    private List<Review> reviews;

    @SerializedName("free_reservation_count")
    private Integer freeReservationCount;

    @SerializedName("paid_reservation_count")
    private Integer paidReservationCount;

    @SerializedName("purchase_count")
    private Integer purchaseCount;

    @SerializedName("lifetime_spend")
    private Double lifetimeSpend;

    @SerializedName("provider_count")
    private Integer providerCount;

    private Visibility visibility;

    private String city;

    private String uuid;

    /**
     * These counters are returned exactly as stored, so a response without them yields null rather
     * than zero, unlike the permission getters further down.
     */
    public Integer getFreeReservationCount() {
        return freeReservationCount;
    }

    public Integer getPaidReservationCount() {
        return paidReservationCount;
    }

    public Integer getPurchaseCount() {
        return purchaseCount;
    }

    public Double getLifetimeSpend() {
        return lifetimeSpend;
    }

    public Integer getProviderCount() {
        return providerCount;
    }

    /**
     * Builds a short display name. With both parts it keeps the first name plus the last name's
     * first character and a period, so "Maria" and "Lopez" give "Maria L.". With one part it
     * returns that part, and with neither it returns null. charAt(0) is only reached after
     * lastName has passed StringUtils.notEmpty.
     */
    public String getName() {
        if (StringUtils.notEmpty(firstName) && StringUtils.notEmpty(lastName)) {
            return firstName + " " + lastName.charAt(0) + ".";
        } else if (StringUtils.notEmpty(firstName)) {
            return firstName;
        } else if (StringUtils.notEmpty(lastName)) {
            return lastName;
        } else {
            return null;
        }
    }

    /**
     * Prefers the stored full_name. Otherwise it joins both parts with one space ("Maria Lopez"),
     * falls back to the single present part, or returns null. Because update copies through this
     * getter, a composed value can end up stored in fullName.
     */
    public String getFullName() {
        if (StringUtils.notEmpty(fullName)) {
            return fullName;
        } else if (StringUtils.notEmpty(firstName) && StringUtils.notEmpty(lastName)) {
            return firstName + " " + lastName;
        } else if (StringUtils.notEmpty(firstName)) {
            return firstName;
        } else if (StringUtils.notEmpty(lastName)) {
            return lastName;
        } else {
            return null;
        }
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    /**
     * Falls back to the thumbnail when no small avatar is set, so the result can be the smaller
     * image, or null when neither exists.
     */
    public String getAvatarSmall() {
        return (StringUtils.notEmpty(avatarSmall) ? avatarSmall : avatarThumb);
    }

    /**
     * Tries medium, then small, then thumbnail, returning the first that passes
     * StringUtils.notEmpty; with only avatarThumb set, all three avatar getters return the same
     * value.
     */
    public String getAvatarMedium() {
        return (StringUtils.notEmpty(avatarMedium) ? avatarMedium : (StringUtils.notEmpty(avatarSmall) ? avatarSmall : avatarThumb));
    }

    public List<Reservation> getReservations() {
        return reservations;
    }

    public void setReservations(List<Reservation> reservations) {
        this.reservations = reservations;
    }

    public List<Waitlist> getWaitlists() {
        return waitlists;
    }

    public void setWaitlists(List<Waitlist> waitlists) {
        this.waitlists = waitlists;
    }

    public void setKids(List<Kid> kids) {
        this.kids = kids;
    }

    public List<Kid> getKids() {
        return kids;
    }

    public void setCaregivers(List<Caregiver> caregivers) {
        this.caregivers = caregivers;
    }

    public List<Caregiver> getCaregivers() {
        return caregivers;
    }

    public List<UserCredit> getUserCredits() {
        return userCredits;
    }

    public void setUserCredits(ArrayList<UserCredit> userCredits) {
        this.userCredits = userCredits;
    }

    public List<PaymentCard> getCards() {
        return cards;
    }

    public List<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    /**
     * Builds a fresh list on every call, cards first and then bank accounts. Adding to or removing
     * from the result leaves the stored lists as they are, though the elements are shared. With
     * neither list filled it returns an empty list, not null.
     */
    public List<PaymentMethod> getPaymentMethods() {
        ArrayList<PaymentMethod> paymentMethodList = new ArrayList<>();

        if (Utils.notEmpty(cards)) {
            paymentMethodList.addAll(cards);
        }

        if (Utils.notEmpty(bankAccounts)) {
            paymentMethodList.addAll(bankAccounts);
        }

        return paymentMethodList;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * A null field means no value was sent and is reported as false, so an unknown setting counts
     * as not granted; the setter accepts null to restore that state.
     */
    public boolean getPushPermission() {
        return pushPermission == null ? false : pushPermission;
    }

    public void setPushPermission(Boolean permission) {
        this.pushPermission = permission;
    }

    public boolean getTextPermission() {
        return textPermission == null ? false : textPermission;
    }

    public void setTextPermission(Boolean permission) {
        this.textPermission = permission;
    }

    public boolean getEmailPermission() {
        return emailPermission == null ? false : emailPermission;
    }

    public void setEmailPermission(Boolean permission) {
        this.emailPermission = permission;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public Date getCreated() {
        return created;
    }

    public List<Provider> getProviders() {
        return providers;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    /**
     * Declared as Boolean but never returns null, because a null field becomes false; the same
     * holds for every Boolean-returning permission getter below.
     */
    public Boolean getReminderTextPermission() {
        return reminderTextPermission == null ? false : reminderTextPermission;
    }

    public void setReminderTextPermission(Boolean permission) {
        this.reminderTextPermission = permission;
    }

    public Boolean getReminderEmailPermission() {
        return reminderEmailPermission == null ? false : reminderEmailPermission;
    }

    public void setReminderEmailPermission(Boolean permission) {
        this.reminderEmailPermission = permission;
    }

    public Boolean getConfirmationEmailPermission() {
        return confirmationEmailPermission == null ? false : confirmationEmailPermission;
    }

    public void setConfirmationEmailPermission(Boolean permission) {
        this.confirmationEmailPermission = permission;
    }

    public Boolean getMarketingEmailPermission() {
        return marketingEmailPermission == null ? false : marketingEmailPermission;
    }

    public void setMarketingEmailPermission(Boolean permission) {
        this.marketingEmailPermission = permission;
    }

    public Boolean getAutomatedEmailPermission() {
        return automatedEmailPermission == null ? false : automatedEmailPermission;
    }

    public void setAutomatedEmailPermission(Boolean permission) {
        this.automatedEmailPermission = permission;
    }

    public Boolean getActivitiesEmailPermission() {
        return activitiesEmailPermission == null ? false : activitiesEmailPermission;
    }

    public void setActivitiesEmailPermission(Boolean permission) {
        this.activitiesEmailPermission = permission;
    }

    public Boolean getEmailsFromConnectionsPermission() {
        return emailsFromConnectionsPermission == null ? false : emailsFromConnectionsPermission;
    }

    public void setEmailsFromConnectionsPermission(Boolean permission) {
        this.emailsFromConnectionsPermission = permission;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

    public String getCity() {
        return city;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Merges the profile fields of another copy of the same user into this one. A field is copied
     * only when the incoming value passes StringUtils.notEmpty, so an empty or missing value never
     * wipes what is held. Credentials, permissions, lists and statistics are not touched.
     */
    public void update(User user) {

        // A null argument, or one with a different id, is ignored, so data for another account is
        // never merged in.
        if (user == null || !getId().equals(user.getId())) {
            return;
        }

        if (StringUtils.notEmpty(user.getFirstName())) {
            this.firstName = user.getFirstName();
        }

        if (StringUtils.notEmpty(user.getLastName())) {
            this.lastName = user.getLastName();
        }

        // Reads through getFullName, so an incoming user without full_name but with name parts
        // stores the composed "first last" string here.
        if (StringUtils.notEmpty(user.getFullName())) {
            this.fullName = user.getFullName();
        }

        if (StringUtils.notEmpty(user.getPhone())) {
            this.phone = user.getPhone();
        }

        if (StringUtils.notEmpty(user.getEmail())) {
            this.email = user.getEmail();
        }

        if (StringUtils.notEmpty(user.getAvatarThumb())) {
            this.avatarThumb = user.getAvatarThumb();
        }

        // These read through the fallback getters, so an incoming user with only a thumbnail
        // copies that thumbnail into avatarSmall and avatarMedium as well.
        if (StringUtils.notEmpty(user.getAvatarSmall())) {
            this.avatarSmall = user.getAvatarSmall();
        }

        if (StringUtils.notEmpty(user.getAvatarMedium())) {
            this.avatarMedium = user.getAvatarMedium();
        }

    }

    public List<ActiveProvider> getActiveProviders() {
        return activeProviders;
    }
}
