package com.renlebex.network.responses;

import com.renlebex.network.ApiResponse;

/**
 * No payload; only the ApiResponse base state matters.
 */
public class FreshInstallResponse extends ApiResponse {

}
