package com.renlebex.ui;

import android.app.Activity;

import com.renlebex.model.Membership;
import com.renlebex.util.BaseScreenBuilder;

/**
 * Purchases a membership and, on success, returns RESULT_OK to the caller with no data.
 */
public class MembershipPurchaseActivity extends BaseMembershipPurchaseActivity {

    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(Activity activity, Membership membership) {
            super(activity, MembershipPurchaseActivity.class);
            // The membership travels to the screen under this key.
            intent.putExtra("KEY_MEMBERSHIP", membership);
        }
    }

    @Override
    protected void purchaseSuccess(Membership membership, int purchaseCount) {
        // The caller only gets the result code; no data intent is returned.
        setResult(RESULT_OK, null);
        // The screen closes on every success, whatever the purchase count.
        finish();
    }
}
