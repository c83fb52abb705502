/*
 * Paginated store item request whose category is null until setCategory is called.
 */
package com.renlebex.network.requests;

import com.renlebex.network.PaginatedApiRequest;

public class LoadStoreItemsRequest extends PaginatedApiRequest {
    String category;

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
