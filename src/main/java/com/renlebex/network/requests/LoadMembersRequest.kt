/*
 * Declares a paginated API request type that adds nothing to its base.
 */
package com.renlebex.network.requests

import com.renlebex.network.PaginatedApiRequest

class LoadMembersRequest : PaginatedApiRequest()
