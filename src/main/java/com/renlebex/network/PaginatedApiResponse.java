/*
 * Paging data arrives either as a meta Page object or as flat page and last_page fields. getPage
 * prefers meta and otherwise wraps the flat fields in a new Page on each call.
 */
package com.renlebex.network;

import com.renlebex.util.Page;
import com.google.gson.annotations.SerializedName;

public class PaginatedApiResponse extends ApiResponse {

    protected int page;

    Page meta;

    @SerializedName("last_page")
    protected boolean lastPage;


    public int getPageIndex() {
        return getPage().getPage();
    }

    public boolean isLastPage() {
        return getPage().isLastPage();
    }

    public Page getPage() {
        if (meta != null)
            return meta;

        return new Page(page, lastPage);
    }

    public void setPage(Page meta) {
        this.meta = meta;
    }
}
