/*
 * Lists the feed categories, each paired with the string resource used for its title. CLASSES uses
 * the series string.
 */
package com.renlebex.util;

import com.renlebex.R;

public enum FeedCategory {
    ALL(R.string.all),
    ONLINE(R.string.online),
    DROP_INS(R.string.drop_ins),
    FREE(R.string.free),
    DATE_NIGHTS(R.string.date_nights),
    CAMPS(R.string.camps),
    CLASSES(R.string.series),
    DAY_PASSES(R.string.day_passes);

    int titleStringRes;

    FeedCategory(int titleStringRes) {
        this.titleStringRes = titleStringRes;
    }

    public int getTitleStringRes() {
        return titleStringRes;
    }
}
