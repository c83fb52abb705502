/*
 * Purchase screen launched with a product under KEY_PRODUCT. When the base class reports success,
 * it returns RESULT_OK with no result data and closes.
 */
package com.renlebex.ui;

import android.app.Activity;

import com.renlebex.model.Product;
import com.renlebex.util.BaseScreenBuilder;

public class ProductPurchaseActivity extends BaseProductPurchaseActivity {

    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(final Activity activity, final Product product) {
            super(activity, ProductPurchaseActivity.class);
            intent.putExtra("KEY_PRODUCT", product);
        }
    }

    @Override
    protected void purchaseSuccess(final Product product, final int quantity) {
        setResult(RESULT_OK, null);
        finish();
    }
}
