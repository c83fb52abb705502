/*
 * Builds a self check-in body with attended always true, keyed by kid purchase ids when the member
 * has a kid purchase and by a purchase id otherwise.
 */
package com.renlebex.network.requests;

import com.renlebex.model.DerivedMember;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.BaseUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelfCheckInMemberRequest extends ApiRequest {
    boolean attended = true;
    Attendance attendance;

    public SelfCheckInMemberRequest(DerivedMember derivedMember, List<DerivedMember> otherMembers) {
        attendance = new Attendance();
        if (derivedMember.getKidPurchase() != null) {
            attendance.kid_purchase_ids = new ArrayList<>();
            attendance.kid_purchase_ids.add(derivedMember.getKidPurchase().getId());

            // Other members are added only in the kid branch and only when they have a kid
            // purchase, with no duplicate check; for example, main id 5 plus others with 7 and one
            // without a kid purchase give [5, 7].
            if (BaseUtils.notEmpty(otherMembers)) {
                for (DerivedMember otherMember : otherMembers) {
                    if (otherMember.getKidPurchase() != null) {
                        attendance.kid_purchase_ids.add(otherMember.getKidPurchase().getId());
                    }
                }
            }
        } else
            attendance.purchase_id = derivedMember.getPurchaseId();
    }

    static class Attendance implements Serializable {
        List<Long> kid_purchase_ids;
        Long purchase_id;
    }
}
