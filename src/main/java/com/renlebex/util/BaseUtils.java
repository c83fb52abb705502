/*
 * Static helpers used across the app: collection and null checks, OS-version and screen
 * measurements, keyboard and permission checks, search suggestions, file sharing, outside intents,
 * card checks and logos, and the HTTP client setup. Helpers that need a Context and are given none
 * use BaseApp.CONTEXT. The HTTP client's interceptor reads UserLocalData's token on each request,
 * so it follows sign-in and logout without the client being rebuilt. Each app-store helper tries
 * the market scheme, then the web page, then shows the URL as a toast.
 */
package com.renlebex.util;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.MatrixCursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import butterknife.Setter;

import com.renlebex.BaseApp;
import com.stripe.android.model.Card;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Static helpers shared by the app; {@link Utils} extends it with the provider-only ones.
 */
public class BaseUtils {

    /**
     * FileProvider.getUriForFile fails for an authority that no declared provider uses, so this
     * must match the provider's authority.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.renlebex.provider.fileprovider";
    /**
     * Used by openConsumerAppOrAppStore both to find a launch intent and to build the store links.
     */
    private static final String CONSUMER_APP_PACKAGE = "com.renlebex.consumer";

    /**
     * For ViewCollections.set(views, ENABLED, enabled).
     */
    public static final Setter<View, Boolean> ENABLED = new Setter<View, Boolean>() {
        @Override
        public void set(@NonNull View view, @Nullable Boolean value, int index) {
            // A null value counts as false, so the view ends up disabled.
            view.setEnabled(value != null && value);
        }
    };

    public static boolean empty(Collection<?> collection) {
        // Null counts as empty, so notEmpty(null) is false.
        return collection == null || collection.isEmpty();
    }

    public static boolean notEmpty(Collection<?> collection) {
        return !empty(collection);
    }

    public static boolean equalOrBothNull(Object a, Object b) {
        // Two nulls are equal; otherwise a's equals decides, so the result follows a's idea of
        // equality.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean osAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    public static boolean osAtMost(int sdkInt) {
        return Build.VERSION.SDK_INT <= sdkInt;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds rather than truncates: 5 dp at density 1.5 is 7.5 px, giving 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a view there is no window token to hide the keyboard from, so nothing happens.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean checkPermission(String permission) {
        // Uses the application context, so it can be called where no Activity is at hand.
        return ContextCompat.checkSelfPermission(BaseApp.CONTEXT, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isDeviceInPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int getStatusBarHeight(Activity activity) {
        return getSystemDimension(activity.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        boolean portrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The platform keeps a separate landscape dimension for the navigation bar, so the
        // resource name is picked by orientation.
        return getSystemDimension(resources, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
    }

    private static int getSystemDimension(Resources resources, String name) {
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // 0 instead of a lookup failure.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Past search terms (Key.SEARCH_SUGGESTIONS_JSON, newest first) that contain the query, ignoring case. Column 1
     * of the cursor holds the suggestion text.
     */
    public static CursorAdapter createSuggestionCursorAdapter(Context context, String query) {
        // CursorAdapter needs an _id column, so each matching row gets a running id from 0.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", SearchManager.SUGGEST_COLUMN_TEXT_1});
        // A null query becomes empty, and since every string contains the empty string, every
        // stored suggestion then matches.
        String lowerCaseQuery = query == null ? "" : query.toLowerCase(Locale.getDefault());
        long id = 0;
        for (Object suggestion : SuggestionsUtils.getSuggestions()) {
            String text = String.valueOf(suggestion);
            // Both sides are lower-cased in the device locale, so "Swim" matches a stored
            // "swimming lessons".
            if (text.toLowerCase(Locale.getDefault()).contains(lowerCaseQuery)) {
                cursor.addRow(new Object[]{id++, text});
            }
        }

        // Flags 0: the adapter registers no observers, since the cursor is fixed once built.
        return new SimpleCursorAdapter(context,
                                       android.R.layout.simple_list_item_1,
                                       cursor,
                                       new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1},
                                       new int[]{android.R.id.text1},
                                       0);
    }

    /**
     * The path is relative to the cache dir, which res/xml/file_provider_paths.xml shares.
     */
    public static Uri buildUriForFileViaFileProvider(String path) {
        // For path "photos/a.jpg" the file is photos/a.jpg inside the cache dir; a file outside
        // the shared paths makes getUriForFile throw IllegalArgumentException.
        return FileProvider.getUriForFile(BaseApp.CONTEXT, FILE_PROVIDER_AUTHORITY, new File(BaseApp.CONTEXT.getCacheDir(), path));
    }

    public static void launchDialer(Context context, String phoneNo) {
        // ACTION_DIAL only fills in the dialer without calling, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no dialer installed, the number is at least shown so the user can read it.
            AlertUtils.showShortToast(phoneNo);
        }
    }

    public static void openAppStoreAndSearchForCareDotComApps(Activity activity) {
        // The search query is the package prefix, URL-encoded; the market URI goes first and the
        // web URI is the fallback.
        openAppStore(activity,
                     "market://search?q=" + Uri.encode("com.renlebex") + "&c=apps",
                     "https://play.google.com/store/search?q=" + Uri.encode("com.renlebex") + "&c=apps");
    }

    /**
     * Launches the consumer app when it is installed, otherwise opens its store page.
     */
    public static void openConsumerAppOrAppStore(Activity activity) {
        // Null when the package isn't installed or has no launcher activity.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(CONSUMER_APP_PACKAGE);
        if (launchIntent != null) {
            activity.startActivity(launchIntent);
        } else {
            openAppStore(activity,
                         "market://details?id=" + CONSUMER_APP_PACKAGE,
                         "https://play.google.com/store/apps/details?id=" + CONSUMER_APP_PACKAGE);
        }
    }

    private static void openAppStore(Activity activity, String marketUri, String webUri) {
        try {
            // The market scheme opens the store app; on a device without one, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            try {
                // Then the same page in a browser; if that fails too, the web URL is shown as a
                // toast.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
            } catch (ActivityNotFoundException ignored) {
                AlertUtils.showShortToast(webUri);
            }
        }
    }

    /**
     * A number, which may contain spaces or dashes, of a known brand with that brand's length,
     * passing the Luhn check (the card-payment SDK's own check).
     */
    public static boolean isValidCardNumber(String cardNumber) {
        // Spaces and dashes are removed first, so grouped input validates the same as bare digits.
        // Only the number is set on the card; expiry and CVC are null and not checked. Null input
        // gives false.
        return cardNumber != null && new Card.Builder(cardNumber.replaceAll("[\\s-]", ""), null, null, null).build().validateNumber();
    }

    /**
     * A small card-shaped logo for a card brand name ("Visa", "Mastercard", "American Express",
     * ...), drawn in the brand's colour with its short name.
     */
    public static Drawable getPaymentCardLogo(Context context, String cardType) {
        // Lower-cased and stripped of non-letters, so "American Express" gives "americanexpress"
        // and "Diners Club" gives "dinersclub"; null gives "", which falls to the grey CARD
        // default.
        String brand = cardType == null ? "" : cardType.toLowerCase(Locale.US).replaceAll("[^a-z]", "");
        // Passed on so the drawable's intrinsic size and corner radius scale with the screen.
        float density = context.getResources().getDisplayMetrics().density;
        switch (brand) {
            case "visa":
                return new PaymentCardLogoDrawable("VISA", Color.rgb(26, 31, 113), density);
            case "mastercard":
                return new PaymentCardLogoDrawable("MC", Color.rgb(235, 0, 27), density);
            case "americanexpress":
            // The full name and its short form give the same logo.
            case "amex":
                return new PaymentCardLogoDrawable("AMEX", Color.rgb(46, 119, 187), density);
            case "discover":
                return new PaymentCardLogoDrawable("DISC", Color.rgb(255, 96, 0), density);
            case "jcb":
                return new PaymentCardLogoDrawable("JCB", Color.rgb(0, 120, 60), density);
            case "dinersclub":
                return new PaymentCardLogoDrawable("DC", Color.rgb(0, 70, 140), density);
            case "unionpay":
                return new PaymentCardLogoDrawable("UP", Color.rgb(200, 16, 46), density);
            default:
                return new PaymentCardLogoDrawable("CARD", Color.GRAY, density);
        }
    }

    /**
     * Sends the stored auth token as the Authentication-Token header on every request.
     */
    public static OkHttpClient.Builder okHttpClientBuilder() {
        // Returns the builder so callers can add their own settings before build(). Connecting may
        // take up to 30 s, and reads and writes up to 60 s each.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        // Read on each request, not when the client is built, so a login or logout
                        // applies from the next call.
                        String authToken = UserLocalData.getAuthToken();
                        // Without a token the request goes out unchanged; a header already set by
                        // the caller is kept, not overwritten.
                        if (StringUtils.empty(authToken) || original.header("Authentication-Token") != null) {
                            return chain.proceed(original);
                        }
                        return chain.proceed(original.newBuilder()
                                                     .header("Authentication-Token", authToken)
                                                     .build());
                    }
                });
    }

    /**
     * Fills its bounds with a rounded rectangle in the brand colour and draws the short name in
     * bold white, centred both ways.
     */
    private static class PaymentCardLogoDrawable extends Drawable {
        private final String mText;
        private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Reused on each draw call so drawing allocates nothing.
         */
        private final RectF mRect = new RectF();
        private final float mDensity;

        PaymentCardLogoDrawable(String text, int color, float density) {
            mText = text;
            mDensity = density;
            mBackgroundPaint.setColor(color);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            mRect.set(getBounds());
            // 3 dp corners, which is 6 px at density 2.
            float radius = 3 * mDensity;
            canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
            // Text size follows the bounds: a 48 px tall logo gets 19.2 px text.
            mTextPaint.setTextSize(mRect.height() * 0.4f);
            // ascent is negative and descent positive, so subtracting their average from the
            // centre puts the text's middle on the centre line.
            float baseline = mRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(mText, mRect.centerX(), baseline, mTextPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            // 38 by 24 dp, so 76 by 48 px at density 2, unless the drawable is given other bounds.
            return Math.round(38 * mDensity);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(24 * mDensity);
        }

        @Override
        public void setAlpha(int alpha) {
            // Applied to both paints so the whole logo fades together.
            mBackgroundPaint.setAlpha(alpha);
            mTextPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mBackgroundPaint.setColorFilter(colorFilter);
            mTextPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Rounded corners leave transparent pixels, so the drawable can't report itself
            // opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
