package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

/**
 * Loads a customer with what they are about to buy; set the id of exactly one of product,
 * membership or class pack. Null ids are left out of the query.
 */
public class LoadUserForPurchaseRequest extends ApiRequest {

    /**
     * Nothing here enforces the one-id rule. Setting a second id keeps the first, and both are
     * sent.
     */
    private Long productId;

    private Long membershipId;

    private Long eventPackageId;

    /**
     * Like the other ids, a null userId is left out of the query.
     */
    private Long userId;

    public LoadUserForPurchaseRequest() {
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(Long membershipId) {
        this.membershipId = membershipId;
    }

    public Long getEventPackageId() {
        return eventPackageId;
    }

    public void setEventPackageId(Long eventPackageId) {
        this.eventPackageId = eventPackageId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
