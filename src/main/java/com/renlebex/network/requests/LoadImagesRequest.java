/*
 * Image-loading request that carries no data of its own beyond ApiRequest.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

public class LoadImagesRequest extends ApiRequest {
}
