/*
 * Plain event-loading request that adds nothing to BaseLoadEventsRequest.
 */
package com.renlebex.network.requests;

public class LoadEventsRequest extends BaseLoadEventsRequest {

}
