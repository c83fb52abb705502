/*
 * Gson-mapped schedule exposing only its last date, read from the last_date key.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Schedule extends GaloreObject {
    @SerializedName("last_date")
    Date lastDate;

    public Date getLastDate() {
        return lastDate;
    }
}
