package com.renlebex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlebex.AppTestBase;
import com.renlebex.EntryActivity;
import com.renlebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MembershipsTest extends AppTestBase {

    /** Signs in through the sign-in screen against a provider with a membership, and opens the feed. */
    private static FeedActivity signInToFeed() throws Exception {
        answer("POST /providers/v1/sessions", 200, "{\"user\":{\"id\":7,\"first_name\":\"Sam\",\"last_name\":\"Lee\","
                + "\"email\":\"staff1@example.com\",\"authentication_token\":\"tok7\","
                + "\"providers\":[{\"id\":3,\"name\":\"Studio\",\"memberships\":[{\"id\":801,\"title\":\"Monthly\"}]}]}}");
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) entry.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) entry.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        entry.findViewById(R.id.button).performClick();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(FeedActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
    }

    private static MembershipsMembersActivity openFromMenu() throws Exception {
        FeedActivity feed = signInToFeed();
        View menuItem = feed.findViewById(R.id.membershipsMenuItem);
        assertEquals(View.VISIBLE, menuItem.getVisibility());
        menuItem.performClick();
        Intent next = shadowOf(feed).getNextStartedActivity();
        return Robolectric.buildActivity(MembershipsMembersActivity.class, next).setup().get();
    }

    private static RecyclerView list(android.app.Activity activity, int stateLayoutId) {
        return activity.findViewById(stateLayoutId).findViewById(R.id.recyclerView);
    }

    private static String text(RecyclerView list, int position, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void listsMembershipsAndMembersAndOpensAMembership() throws Exception {
        answer("GET /providers/v1/memberships", 200, "{\"memberships\":[{\"id\":801,\"title\":\"Monthly\",\"price_integer\":8900,"
                + "\"active\":true,\"visible\":true,\"members\":2}],\"page\":1,\"last_page\":true}");
        answer("GET /providers/v1/members", 200, "{\"members\":[{\"name\":\"Ava Diaz\",\"allergies\":\"Nuts\","
                + "\"memberships\":[{\"id\":801,\"title\":\"Monthly\",\"kid_purchase_id\":11,\"purchase_id\":3001}]}],\"page\":1,\"last_page\":true}");
        MembershipsMembersActivity activity = openFromMenu();

        RecordedRequest request = request("GET /providers/v1/memberships");
        assertEquals("30", request.getRequestUrl().queryParameter("count"));
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
        RecyclerView memberships = list(activity, R.id.stateLayoutMemberships);
        waitFor(() -> memberships.getAdapter() != null);
        assertEquals("Monthly", text(memberships, 0, R.id.titleTextView));
        assertEquals("$89 | Members: 2", text(memberships, 0, R.id.subtitleTextView));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        request("GET /providers/v1/members");
        RecyclerView members = list(activity, R.id.stateLayoutMembers);
        waitFor(() -> members.getAdapter() != null);
        assertEquals("Ava Diaz", text(members, 0, R.id.titleTextView));
        assertEquals("Monthly\nAllergies: Nuts", text(members, 0, R.id.subtitleTextView));

        memberships.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KMembershipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(801L, next.getLongExtra("KEY_MEMBERSHIP_ID", 0));
    }
}
