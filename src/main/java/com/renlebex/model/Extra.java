/*
 * An add-on that can be bought with an activity. It has a title, a price with a tax-inclusive
 * variant, a series-only flag, an optional maximum count, and links to an activity and a kid.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public class Extra extends GaloreObject {

    @SerializedName("price_integer")
    private Integer price;
    @SerializedName("price_with_sales_tax_integer")
    private Integer priceWithSalesTax;

    private String title;
    @SerializedName("series_only")
    private Boolean seriesOnly;
    /**
     * Boxed, so null means the JSON gave no maximum.
     */
    @SerializedName("max_count")
    private Integer maxCount;

    private FullActivity activity;
    private Kid kid;

    @SerializedName("extra_type")
    private String extraType;

    public String getTitle() {
        return title;
    }

    /**
     * Prefers the tax-inclusive price, then the plain price, then 0, so it never returns null. For
     * example, price 1000 with a tax-inclusive price of 1080 gives 1080, and when both are absent
     * the result is 0.
     */
    public Integer getPrice() {
        if (priceWithSalesTax != null) {
            return priceWithSalesTax;
        }
        return (price != null) ? price : 0;
    }

    /**
     * A missing series_only key counts as false.
     */
    public boolean isSeriesOnly() {
        if (seriesOnly == null) {
            return false;
        }
        return seriesOnly;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    /**
     * The field is stored as a FullActivity but returned through the Activity interface.
     */
    public Activity getActivity() {
        return activity;
    }

    public Kid getKid() {
        return kid;
    }

    public String getExtraType() {
        return extraType;
    }
}
