package com.renlebex.ui;

import android.content.Intent;
import android.widget.TextView;

import com.renlebex.AppTestBase;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.util.UserLocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestBase {

    @Test
    public void signInStoresTheUserAndOpensTheFeed() throws Exception {
        answer("POST /providers/v1/sessions", 200, "{\"user\":{\"id\":7,\"first_name\":\"Sam\",\"last_name\":\"Lee\","
                + "\"email\":\"staff1@example.com\",\"authentication_token\":\"tok7\",\"providers\":[{\"id\":3,\"name\":\"Studio\"}]},\"signup\":false}");
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) activity.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        activity.findViewById(R.id.button).performClick();

        RecordedRequest request = request("POST /providers/v1/sessions");
        assertTrue(request.getBody().readUtf8().contains("\"password\":\"password1\""));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tok7", UserLocalData.getAuthToken());
    }
}
