/*
 * Inflates the feed's list layout with the app theme and steps its StateLayout through loading,
 * content, message and back to loading. After each step it checks which of the progress bar,
 * content and message group are visible up to the state layout, and that the message text and
 * action button appear only when given. A listener records each reported state, and the sequence
 * is checked at the end.
 */
package com.renlebex.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.renlebex.AppTestBase;
import com.renlebex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StateLayoutTest extends AppTestBase {

    @Test
    public void switchesBetweenLoadingContentAndMessage() {
        // The feed's layout: a state layout declared around its list.
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.view_state_recycler_with_swipe_to_refresh, null);
        StateLayout stateLayout = root.findViewById(R.id.stateLayout);
        View content = root.findViewById(R.id.recyclerView);
        View progress = root.findViewById(R.id.stateLayoutProgressBar);
        View messageGroup = root.findViewById(R.id.stateLayoutMessageViewGroup);
        TextView message = root.findViewById(R.id.stateLayoutMessageTextView);
        TextView action = root.findViewById(R.id.stateLayoutActionButton);
        List<Integer> told = new ArrayList<>();
        // The listener checks it receives the layout itself and records each state it is told.
        stateLayout.setListener((state, layout) -> {
            assertSame(stateLayout, layout);
            told.add(state);
        });

        // A freshly inflated layout starts in loading without any call.
        assertEquals(StateLayout.STATE_LOADING, stateLayout.getState());
        assertVisible(progress, true, content, false, messageGroup, false);

        stateLayout.setState(StateLayout.STATE_CONTENT);
        assertVisible(progress, false, content, true, messageGroup, false);

        stateLayout.showMessageState("Nothing here yet", null, null);
        assertVisible(progress, false, content, false, messageGroup, true);
        assertEquals("Nothing here yet", message.getText().toString());
        // With null action text and listener, the action button stays hidden.
        assertEquals(View.GONE, action.getVisibility());

        boolean[] clicked = {false};
        stateLayout.showMessageState(null, "Try again", v -> clicked[0] = true);
        // A null message hides the text while the action button is shown.
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Try again", action.getText().toString());
        action.performClick();
        assertTrue(clicked[0]);

        stateLayout.setState(StateLayout.STATE_LOADING);
        assertVisible(progress, true, content, false, messageGroup, false);
        // 2 for content, 3 for each message call, even the one made while already showing a
        // message, and 1 for loading; the initial loading state was never reported.
        assertEquals(List.of(2, 3, 3, 1), told);
    }

    private static void assertVisible(View progress, boolean p, View content, boolean c, View message, boolean m) {
        assertEquals("progress", p, shown(progress));
        assertEquals("content", c, shown(content));
        assertEquals("message", m, shown(message));
    }

    /** Visible up to the state layout. */
    private static boolean shown(View view) {
        // Walks up from the view until it reaches the StateLayout, so the view must sit under one;
        // a hidden ancestor, such as the list's refresh wrapper, counts as hidden.
        for (View v = view; !(v instanceof StateLayout); v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }
}
