/*
 * Activity with no behaviour beyond BaseActivity. Its ScreenBuilder stores the product under
 * KEY_PRODUCT and sets the builder's slideUp flag.
 */
package com.renlebex.ui;

import android.app.Activity;

import com.renlebex.model.Product;
import com.renlebex.util.BaseScreenBuilder;

public class ProductPurchaseConfirmationActivity extends BaseActivity {

    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(final Activity activity, final Product product, final int quantity) {
            super(activity, ProductPurchaseConfirmationActivity.class);
            intent.putExtra("KEY_PRODUCT", product);
            slideUp = true;
        }
    }
}
