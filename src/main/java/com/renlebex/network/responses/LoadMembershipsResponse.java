/*
 * Paginated list of memberships. The field is public, so callers can read or replace it without
 * going through the getter.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Membership;
import com.renlebex.network.PaginatedApiResponse;

import java.util.ArrayList;

public class LoadMembershipsResponse extends PaginatedApiResponse {

    public ArrayList<Membership> memberships;

    public ArrayList<Membership> getMemberships() {
        return memberships;
    }
}
