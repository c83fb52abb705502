/*
 * One page of feed event cards, filled in by the constructor. The class extends plain ApiResponse
 * rather than the paginated base, so it keeps its own page and last-page fields.
 */
package com.renlebex.network.responses;

import com.renlebex.network.ApiResponse;
import com.renlebex.util.FeedEventCard;

import java.util.List;

public class ParsedEventsPageResponse extends ApiResponse {

    private List<FeedEventCard> events;

    private int page;
    private boolean lastPage;

    public ParsedEventsPageResponse(int page, boolean lastPage, List<FeedEventCard> events) {
        this.page = page;
        this.lastPage = lastPage;
        this.events = events;
    }

    public int getPage() {
        return page;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public List<FeedEventCard> getEvents() {
        return events;
    }
}
