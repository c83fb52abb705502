/*
 * One page of the events feed, holding lean activities and lean series next to the inherited page
 * number and last-page flag.
 */
package com.renlebex.network.responses;

import com.renlebex.model.LeanActivity;
import com.renlebex.model.LeanSeries;
import com.renlebex.network.PaginatedApiResponse;

import java.util.List;

public class EventsPageResponse extends PaginatedApiResponse {

    private List<LeanActivity> activities;
    private List<LeanSeries> series;

    /**
     * Leaves both lists null so that parsing can fill them.
     */
    public EventsPageResponse() {
    }

    /**
     * Builds a page in code, writing the inherited page and lastPage fields directly. The two
     * lists are stored as given, not copied.
     */
    public EventsPageResponse(int page, boolean lastPage, List<LeanActivity> activities, List<LeanSeries> series) {
        this.page = page;
        this.lastPage = lastPage;
        this.activities = activities;
        this.series = series;
    }

    public List<LeanActivity> getActivities() {
        return activities;
    }

    public List<LeanSeries> getSeries() {
        return series;
    }

}
