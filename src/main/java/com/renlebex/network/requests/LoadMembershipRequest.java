/*
 * Paginated request identified by a single membership id.
 */
package com.renlebex.network.requests;

import com.renlebex.network.PaginatedApiRequest;

/**
 * Request to load a membership
 */
public class LoadMembershipRequest extends PaginatedApiRequest {
    long membershipId;

    public LoadMembershipRequest(long membershipId) {
        this.membershipId = membershipId;
    }

    /**
     * Boxes the primitive id, so the result is never null.
     */
    public Long getMembershipId() {
        return membershipId;
    }
}
