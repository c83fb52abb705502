/*
 * Store filter categories, each pairing a title string resource with the value sent to the API;
 * ALL carries a null API value, so code that reads getApiValue must handle null.
 */
package com.renlebex.util;

import com.renlebex.R;

public enum StoreCategory
{
    ALL( R.string.store_category_all, null ),
    CLASS_PACKS( R.string.store_category_class_packs, "event_package"),
    MEMBERSHIPS(R.string.store_category_memberships, "membership"),
    PRODUCTS(R.string.store_category_products, "product");

    int titleStringRes;
    String apiValue;

    StoreCategory( int titleStringRes, String apiValue )
    {
        this.titleStringRes = titleStringRes;
        this.apiValue = apiValue;
    }

    public int getTitleStringRes() {
        return titleStringRes;
    }

    public String getApiValue() {
        return apiValue;
    }
}
