/*
 * Fills a store card from a Product: title, a fixed localized subtitle and a formatted price. It
 * keeps the product itself after clearing its heavier fields. Equality and hashing depend only on
 * the product id.
 */
package com.renlebex.util;

import com.renlebex.R;
import com.renlebex.model.Product;

public class ProductCard extends StoreItemCard {
    private Long productId;

    public void parse(Product salable) {
        productId = salable.getId();
        title = salable.getTitle();
        subtitle = StringUtils.get(R.string.product);
        price = FormattingUtils.formatPrice(salable.getPrice());
        // trim changes the Product passed in, so any other holder of that object also loses its
        // bookmark, about text, photos, organization and assigned form fields.
        trim(salable);
        this.salable = salable;
    }

    private void trim(Product salable) {
        salable.setBookmark(null);
        salable.setAbout(null);
        salable.setPhotos(null);
        salable.setOrganization(null);
        salable.setAssignedFormFields(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductCard that = (ProductCard) o;

        // Two cards whose ids are both null count as equal.
        return productId != null ? productId.equals(that.productId) : that.productId == null;

    }

    @Override
    public int hashCode() {
        return productId != null ? productId.hashCode() : 0;
    }
}
