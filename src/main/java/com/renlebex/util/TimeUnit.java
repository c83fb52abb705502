package com.renlebex.util;

import com.google.gson.annotations.SerializedName;

/**
 * Unit of a membership's or class pack's period, as sent in "*_period_units". Unknown strings read
 * as null.
 */
public enum TimeUnit {

    /**
     * Gson matches only these exact lowercase names, so "Weeks" reads as null.
     */
    @SerializedName("weeks") WEEKS,
    @SerializedName("months") MONTHS,
    @SerializedName("years") YEARS,
}
