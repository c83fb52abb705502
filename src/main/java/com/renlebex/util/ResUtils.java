/*
 * Helpers that read a float from a dimension resource, tint drawables with a multiply filter,
 * resolve a color through a theme attribute and fetch plain colors.
 */
package com.renlebex.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.renlebex.BaseApp;

public class ResUtils {

    public static float getFloatDimen(int resId, Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows resource references to the final value before it is read as a
        // float.
        context.getResources().getValue(resId, value, true);
        return value.getFloat();
    }

    public static Drawable tintedDrawable(int resId, int colorRes) {
        return tintedDrawable(ContextCompat.getDrawable(BaseApp.CONTEXT, resId), getColor(colorRes, BaseApp.CONTEXT));
    }

    /**
     * Changes the given drawable and returns that same object. MULTIPLY scales each color channel,
     * so white areas take the tint and black stays black.
     */
    public static Drawable tintedDrawable(Drawable drawable, int color) {
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        drawable.setColorFilter(porterDuffColorFilter);
        return drawable;
    }

    /**
     * Resolves the attribute in the current theme, treats the resolved data as a style resource,
     * and reads the same attribute from it. When the attribute is missing the result is -1, which
     * is opaque white as an ARGB int.
     */
    public static int resolveColor(int res, Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(res, typedValue, true);
        TypedArray arr = context.obtainStyledAttributes(typedValue.data, new int[]{res});

        int color = arr.getColor(0, -1);
        // The TypedArray has to be recycled once read, which is why the color is copied out first.
        arr.recycle();
        return color;
    }

    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
