/*
 * Paginated holder for store item cards. The list starts out empty, so getStoreItemCards returns a
 * non-null list unless the setter later passes null.
 */
package com.renlebex.network.responses;

import com.renlebex.network.PaginatedApiResponse;
import com.renlebex.util.StoreItemCard;

import java.util.ArrayList;

public class ParsedStoreItemsResponse extends PaginatedApiResponse {

    ArrayList<StoreItemCard> storeItemCards;

    public ParsedStoreItemsResponse() {
        storeItemCards = new ArrayList<>();
    }

    public ArrayList<StoreItemCard> getStoreItemCards() {
        return storeItemCards;
    }

    public void setStoreItemCards(ArrayList<StoreItemCard> storeItemCards) {
        this.storeItemCards = storeItemCards;
    }
}
