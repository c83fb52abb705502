/*
 * Store card built from a Membership. parse fills the title, a fixed membership subtitle, and the
 * top-line price followed by the per-month text. Cards are equal when their membership ids are
 * equal, including when both are null.
 */
package com.renlebex.util;

import com.renlebex.R;
import com.renlebex.model.Membership;

public class MembershipCard extends StoreItemCard {
    private Long membershipId;

    public void parse(Membership salable) {
        this.membershipId = salable.getId();
        this.title = salable.getTitle();
        this.subtitle = StringUtils.get(R.string.membership);
        this.price = StringUtils.concatenate(" ",
                FormattingUtils.formatPrice(salable.getTopLinePrice()),
                StringUtils.get(R.string.per_month));
        // Strips heavy fields from the passed membership itself before keeping it, so the caller's
        // object changes too.
        trim(salable);
        this.salable = salable;
    }

    private void trim(Membership membership) {
        membership.setAbout(null);
        membership.setAssignedFormFields(null);
        membership.setBookmark(null);
        membership.setOrganization(null);
        membership.setPhotos(null);
        membership.setPurchases(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MembershipCard that = (MembershipCard) o;

        return membershipId != null ? membershipId.equals(that.membershipId) : that.membershipId == null;
    }

    @Override
    public int hashCode() {
        return membershipId != null ? membershipId.hashCode() : 0;
    }
}
