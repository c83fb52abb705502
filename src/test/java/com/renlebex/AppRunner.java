/*
 * Drives one run of the launcher sign-in screen and reports what each screen shows. start builds
 * EntryActivity, then either fills in and submits email and password or answers a Facebook login
 * through answerFacebookLogin, polls the main looper for the activity that sign-in starts and
 * builds that one too. show prints every visible text through the recursive printTexts, including
 * a showing dialog, and writes a PNG of the decor view. FacebookHost.setUp has to run before any
 * activity is built.
 */
package com.renlebex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's start under its host (Robolectric): boots ConnectApp from the manifest, launches the
 * launcher EntryActivity, prints what the screen shows and saves a screenshot to
 * target/screenshots/. With -Demail=... -Dpassword=... it signs in through the screen's own
 * fields and button and shows the next screen too; with -Dfacebook=<a Facebook user of the
 * stand-in> it taps "Log in with Facebook" instead. Not a test: run it with -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppRunner {

    @Test
    public void start() throws Exception {
        // Runs before the activity is built, so the Facebook init provider exists and Graph
        // requests already go through FacebookHost's https handler when EntryActivity starts.
        FacebookHost.setUp();
        Activity activity = Robolectric.buildActivity(EntryActivity.class).setup().visible().get();
        show(activity, "entry");
        String email = System.getProperty("email");
        String facebookUser = System.getProperty("facebook");
        // The facebook property wins when both it and email are set; with neither, the run ends
        // after capturing the entry screen.
        if (facebookUser != null) {
            activity.findViewById(R.id.facebookTextView).performClick();
            answerFacebookLogin(activity, facebookUser);
        } else if (email != null) {
            ((TextView) activity.findViewById(R.id.emailTextInputEditText)).setText(email);
            ((TextView) activity.findViewById(R.id.passwordTextInputEditText)).setText(System.getProperty("password", ""));
            activity.findViewById(R.id.button).performClick();
        } else {
            return;
        }
        android.content.Intent next = null;
        // Polls up to 100 times at 100 ms, about 10 seconds: the sleep lets network threads post
        // their results, idleMainLooper runs them, and peek leaves the started intent in place.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(activity).peekNextStartedActivity();
        }
        // Nothing started within the wait, e.g. a failed sign-in that shows an error dialog, so
        // the entry screen is captured again under another name.
        if (next == null) {
            show(activity, "entry-after-sign-in");
            return;
        }
        // Robolectric does not launch started activities by itself, so the intent's component
        // class is loaded and built with that same intent, keeping its extras.
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity nextActivity = Robolectric.buildActivity(nextClass, next).setup().visible().get();
        // Gives the new screen about 3 seconds (30 × 100 ms) for its own requests to answer before
        // it is captured.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        show(nextActivity, "after-sign-in");
    }

    /**
     * Plays Facebook's login screen only: answers the FacebookActivity the sign-in screen started
     * with the SDK's login result, carrying a token the sign-in stand-in issues for that user.
     */
    private static void answerFacebookLogin(Activity activity, String facebookUser) throws Exception {
        // Needs facebook.graph.url set; the answer must hold permissions, access_token and
        // user_id, or the JSON getters throw.
        Request login = new Request.Builder().url(System.getProperty("facebook.graph.url") + "/facebook/login")
                .post(RequestBody.create(MediaType.parse("application/json"), new JSONObject().put("user", facebookUser).toString())).build();
        JSONObject answer = new JSONObject(new OkHttpClient().newCall(login).execute().body().string());
        JSONArray granted = answer.getJSONArray("permissions");
        List<String> permissions = new ArrayList<>();
        for (int i = 0; i < granted.length(); i++) {
            permissions.add(granted.getString(i));
        }
        // The application id is taken from the SDK so the token belongs to the app the SDK is set
        // up for.
        AccessToken token = new AccessToken(answer.getString("access_token"), FacebookSdk.getApplicationId(), answer.getString("user_id"),
                permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // Takes the start the login made for a result; its intent carries the login request under
        // the LoginFragment request key.
        android.content.Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // Draining the plain started-activity queue as well keeps the polling loop in start from
        // taking the Facebook screen for the screen after sign-in.
        Shadows.shadowOf(activity).getNextStartedActivity(); // the same start, answered here
        Parcelable request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // createTokenResult is not public, so it is looked up by reflection on the request's
        // runtime class and opened; invoking it with a null receiver calls it as a static method.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        // Delivering RESULT_OK with that result under the LoginFragment result key lets the
        // sign-in screen carry on as after a real Facebook login.
        Shadows.shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new android.content.Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));
    }

    private static void show(Activity activity, String name) throws Exception {
        // Idles first so posted layout and UI work are done before texts are read and pixels
        // drawn.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // A dialog has its own window outside the activity's decor view, so it is printed
        // separately while it still shows.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("== a dialog shows:");
            printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        // The bitmap takes the decor view's laid-out size; real pixels come from the class's
        // NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots on first use; a later capture with the same name overwrites
        // the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit texts are TextViews as well, so labels and typed input are printed;
        // empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
