/*
 * Event-loading request that turns on series in its constructor and builds its date filter from
 * the single date set on it.
 */
package com.renlebex.network.requests;

import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadPosEventsRequest extends BaseLoadEventsRequest {

    public LoadPosEventsRequest() {
        setShowSeries(true);
    }

    @Override
    public List<String> getDates() {
        // An unset date gives an empty list, while a set date d gives a one-element list holding d
        // as quoted by StringUtils.addQuotes.
        List<String> dates = new ArrayList<>();
        String date = getDate();
        if (date != null)
            dates.add(StringUtils.addQuotes(date));
        return dates;
    }

    @Override
    public boolean isPast() {
        // Without a date the request never counts as past.
        String date = getDate();
        if (date != null)
            return DateTimeUtils.isInPast(date);
        else
            return false;
    }

    @Override
    public void setDate(String date) {
        super.setDate(date);
    }
}
