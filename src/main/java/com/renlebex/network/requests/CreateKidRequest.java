/*
 * Create-kid request that hands the kid and user id to KidApiRequest unchanged.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Kid;

public class CreateKidRequest extends KidApiRequest {

	public CreateKidRequest(Kid kid, Long userId) {
		super(kid, userId);
	}

}
