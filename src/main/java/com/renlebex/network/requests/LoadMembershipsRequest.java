package com.renlebex.network.requests;

import com.renlebex.network.PaginatedApiRequest;

/**
 * Request to load memberships
 */
public class LoadMembershipsRequest extends PaginatedApiRequest {

}
