package com.renlebex.network;

/**
 * A request for one page of a list. Pages are numbered from 1; a null page, count or query is left
 * out of the query string.
 */
public class PaginatedApiRequest extends ApiRequest {

    private Integer page;

    private Integer count;

    private String query;

    public PaginatedApiRequest() {
    }

    public Integer getPage() {
        return page;
    }

    /**
     * Takes an int, so once set, the page cannot go back to null and be left out of the query. The
     * same holds for setCount().
     */
    public void setPage(int page) {
        this.page = page;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getQuery() {
        return query;
    }

    /**
     * A null query is left out of the query string. This class does not say how an empty string is
     * treated.
     */
    public void setQuery(String query) {
        this.query = query;
    }
}
