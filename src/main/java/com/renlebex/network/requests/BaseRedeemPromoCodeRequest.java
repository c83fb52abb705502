/*
 * Abstract body for redeeming a promo code by name, optionally for an event and a user. The
 * event's id goes into activity_id when EventUtils classes it as an activity, and into series_id
 * otherwise. With no event, both ids stay null.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Event;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.EventUtils;

public abstract class BaseRedeemPromoCodeRequest extends ApiRequest {
    private String name;
    private Long series_id;
    private Long activity_id;
    private Long user_id;

    public BaseRedeemPromoCodeRequest(String name, Event event, Long userId) {
        this.name = name;
        if (event != null) {
            if (EventUtils.isActivity(event)) {
                activity_id = event.getId();
            } else {
                series_id = event.getId();
            }
        }
        this.user_id = userId;
    }
}
