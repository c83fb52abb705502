/*
 * Paginated response holding one membership. Paging comes from the base class, and the membership
 * has no setter.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Membership;
import com.renlebex.network.PaginatedApiResponse;

public class LoadMembershipResponse extends PaginatedApiResponse {

    Membership membership;

    public Membership getMembership() {
        return membership;
    }
}
