/*
 * User refresh request with no fields of its own beyond ApiRequest.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

public class RefreshUserRequest extends ApiRequest {

}
