/*
 * Holds a child's record in the shape the server sends and receives, with each field mapped to its
 * server name through Gson and id-based equality inherited from GaloreObject. The birthdate stays
 * as its wire string: setBirthdate formats a Calendar into it and getBirthdateDate parses it back,
 * so both must use the same pattern. Schools arrive as full objects, while schoolIds carries ids
 * only. Cohorts can only be read.
 */
package com.renlebex.model;

import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A customer's child. The birthdate travels as "yyyy-MM-dd"; gender is 1 for a boy, 2 for a girl.
 */
public class Kid extends GaloreObject {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    /**
     * Kept as text rather than a Date so Gson copies the server string as it is; null when unset.
     */
    @SerializedName("birthdate")
    private String birthdate;

    /**
     * Boxed so that a missing gender reads as null rather than 0.
     */
    @SerializedName("gender")
    private Integer gender;

    @SerializedName("allergies")
    private String allergies;

    @SerializedName("notes")
    private String notes;

    @SerializedName("schools")
    private List<School> schools;

    /**
     * There is no getter, so this list only affects what Gson writes out.
     */
    @SerializedName("school_ids")
    private List<Long> schoolIds;

    @SerializedName("cohorts")
    private List<Cohort> cohorts;

    public Kid() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name joined by a space; either part may be missing.
     */
    public String getName() {
        return StringUtils.concatenate(" ", firstName, lastName);
    }

    /**
     * Midnight of the birthdate in the device's time zone, or null when there is none.
     */
    public Date getBirthdateDate() {
        // Both null and the empty string stop here, so the parser never receives them.
        if (StringUtils.empty(birthdate)) {
            return null;
        }
        return DateTimeUtils.parse_yyyy_MM_dd_dashes(birthdate);
    }

    public void setBirthdate(Calendar birthdate) {
        // A null Calendar clears the birthdate. Otherwise only the date part of the Calendar's
        // moment survives formatting, and the time of day is dropped.
        this.birthdate = birthdate == null
                ? null
                : DateTimeUtils.format(DateTimeUtils.yyyy_MM_dd, birthdate.getTime());
    }

    public Integer getGender() {
        return gender;
    }

    /**
     * Takes a primitive, so once set, the gender can be changed but not reset to null.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<School> getSchools() {
        return schools;
    }

    public void setSchools(List<School> schools) {
        this.schools = schools;
    }

    public void setSchoolIds(List<Long> schoolIds) {
        this.schoolIds = schoolIds;
    }

    public List<Cohort> getCohorts() {
        return cohorts;
    }
}
