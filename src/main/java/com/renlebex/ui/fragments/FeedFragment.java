/*
 * Lists events for one tab of a feed, with the tab chosen by the KEY_TAB_POSITION argument:
 * position 0 shows past events and position 1 upcoming ones. It supplies the messages the base
 * feed shows and marks the load request as past for tab 0. On each page response it posts an
 * analytics event when this tab is the current one. An empty result is always reported as handled,
 * falling back to a plain message.
 */
package com.renlebex.ui.fragments;

import com.renlebex.R;
import com.renlebex.network.requests.LoadEventsRequest;
import com.renlebex.network.responses.ParsedEventsPageResponse;
import com.renlebex.ui.FeedActivity;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.MixpanelUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedFragment
    extends BaseFeedFragment
    implements StateLayout.Listener
{
    /**
     * Argument key for the tab title that is sent with the analytics event.
     */
    public static final String KEY_TAB_TITLE = "KEY_TAB_TITLE";

    @Override
    public void onResume()
    {
        super.onResume();

        onResumeLoadDataIfNeeded();

        // The adapter may not be set yet, in which case the refresh is skipped.
        if (mRecyclerView.getAdapter() != null)
        {
            mRecyclerView.getAdapter().notifyDataSetChanged(); // calls onBindViewHolder dynamically
        }
    }

    @Override
    protected String getInitialLoadErrorMessage()
    {
        // Tab 0 means past and tab 1 upcoming; any other position returns null.
        final int position = getArguments().getInt("KEY_TAB_POSITION");
        final String message;

        if (position == 0)
        {
            message = getString(R.string.we_could_not_load_past_events, EmojiUtils.get(EmojiUtils.Emoji.CRYING_FACE));
        }
        else if (position == 1)
        {
            message = getString(R.string.we_could_not_load_upcoming_events, EmojiUtils.get(EmojiUtils.Emoji.CRYING_FACE));
        }
        else
        {
            message = null;
        }

        return message;
    }

    @Override
    protected String getFiltersPrimingMessage()
    {
        return getString(R.string.too_many_results);
    }

    @Override
    protected String getSearchNoResultMessage()
    {
        return getString(R.string.we_couldnt_find_any_events_that_match_your_search);
    }

    @Override
    protected String getFilterNoResultMessage()
    {
        return getString(R.string.we_couldnt_find_any_activities_that_match_those_criteria, EmojiUtils.get(EmojiUtils.Emoji.CRYING_FACE));
    }

    @Override
    protected void modifyRequest(LoadEventsRequest request)
    {
        final int position = getArguments().getInt("KEY_TAB_POSITION");

        if (position == 0)
        {
            // Only tab 0 flags the request as past; other tabs send it unchanged.
            request.setPast(true);
        }
    }

    @Override
    protected String getMidFeedLoadErrorMessage()
    {
        return getString(R.string.we_could_not_load_next_batch_of_events, EmojiUtils.get(EmojiUtils.Emoji.CRYING_FACE));
    }

    @Override
    protected String getNoMoreMessage()
    {
        return getString(R.string.no_more_events);
    }

    @Override
    protected FeedActivity getFeedActivity() // narrows the return type
    {
        return (FeedActivity) super.getFeedActivity();
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onApiResponse(final ParsedEventsPageResponse apiResponse)
    {
        super.onApiResponse(apiResponse);

        // Limits the analytics event to the tab that is currently shown.
        if (isThisCurrentTab())
        {
            EventBus.getDefault().post(new MixpanelUtils.ActivityFeedViewMixpanelEvent(getTabTitle(), apiResponse.getPage(), getSearchQuery()));
        }
    }

    @Override
    protected boolean handleNoResults()
    {
        // Returns true on both paths; when the base class declines, this shows a generic message
        // with no action button.
        final boolean handled;

        // let base class handle some stuff
        if (super.handleNoResults())
        {
            handled = true;
        }
        else
        {
            mStateLayout.setState(StateLayout.STATE_MESSAGE);
            final String message = getString(R.string.nothing_here);
            mStateLayout.setMessage(message);
            mStateLayout.setActionButtonText(null);
            handled = true;
        }

        return handled;
    }

    private String getTabTitle()
    {
        return getArguments().getString(KEY_TAB_TITLE);
    }
}
