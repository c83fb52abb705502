package com.renlebex.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renlebex.R;

/**
 * Shows one of three states over the children it is declared with in XML: a progress bar while
 * loading (1), the children themselves (2), or a message with an optional action button (3).
 * The children stay direct children of this layout; only their visibility changes.
 */
public class StateLayout extends FrameLayout {

    /**
     * Any int is stored; applyState treats every value other than STATE_CONTENT as an overlay
     * state.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_CONTENT = 2;
    public static final int STATE_MESSAGE = 3;

    public interface Listener {
        void onStateChanged(int state, StateLayout stateLayout);
    }

    private View mOverlay;
    private View mProgressBar;
    private View mMessageViewGroup;
    private TextView mMessageTextView;
    private Button mActionButton;

    /**
     * The layout starts in the loading state, so content stays hidden until
     * setState(STATE_CONTENT).
     */
    private int mState = STATE_LOADING;
    private String mActionButtonText;
    private Listener mListener;

    public StateLayout(Context context) {
        super(context);
        init();
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // mOverlay is still null while this inflate adds the overlay, so onViewAdded leaves the
        // overlay's visibility alone.
        LayoutInflater.from(getContext()).inflate(R.layout.view_state_layout, this, true);
        mOverlay = findViewById(R.id.stateLayoutOverlay);
        mProgressBar = findViewById(R.id.stateLayoutProgressBar);
        mMessageViewGroup = findViewById(R.id.stateLayoutMessageViewGroup);
        mMessageTextView = findViewById(R.id.stateLayoutMessageTextView);
        mActionButton = findViewById(R.id.stateLayoutActionButton);

        // Both start hidden, so the message state shows nothing until setMessage or
        // setActionButtonText is called.
        setMessage(null);
        setActionButtonText(null);
        applyState();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Content children (from XML or added later) follow the current state.
        if (mOverlay != null && child != mOverlay) {
            // XML children are added after the constructor, so they arrive here and get hidden
            // while loading.
            child.setVisibility(mState == STATE_CONTENT ? VISIBLE : GONE);
        }
    }

    /**
     * Lets a wrapping SwipeRefreshLayout see whether the visible content can still scroll.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Hidden children are skipped, so a scrolled list behind the overlay doesn't block a
            // wrapping pull-to-refresh.
            if (child != mOverlay && child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return super.canScrollVertically(direction);
    }

    public int getState() {
        return mState;
    }

    /**
     * Switches to the given state and tells the listener, even when the state stays the same.
     */
    public void setState(int state) {
        // There is no equality check, so the views are reapplied and the listener fires even when
        // the state is unchanged.
        mState = state;
        applyState();

        if (mListener != null) {
            mListener.onStateChanged(state, this);
        }
    }

    public boolean isState(int state) {
        return mState == state;
    }

    private void applyState() {
        // The overlay shows in every state but content; progress bar and message group each show
        // in only their own state.
        mOverlay.setVisibility(mState == STATE_CONTENT ? GONE : VISIBLE);
        mProgressBar.setVisibility(mState == STATE_LOADING ? VISIBLE : GONE);
        mMessageViewGroup.setVisibility(mState == STATE_MESSAGE ? VISIBLE : GONE);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mOverlay) {
                // Every child except the overlay counts as content, whatever its own visibility
                // was before.
                child.setVisibility(mState == STATE_CONTENT ? VISIBLE : GONE);
            }
        }
    }

    /**
     * An empty message hides the text, leaving only the action button.
     */
    public void setMessage(CharSequence message) {
        mMessageTextView.setText(message);
        mMessageTextView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public String getActionButtonText() {
        return mActionButtonText;
    }

    /**
     * Null or empty text hides the action button.
     */
    public void setActionButtonText(String actionButtonText) {
        mActionButtonText = actionButtonText;
        mActionButton.setText(actionButtonText);
        mActionButton.setVisibility(TextUtils.isEmpty(actionButtonText) ? GONE : VISIBLE);
    }

    public void setActionButtonOnClickListener(View.OnClickListener listener) {
        mActionButton.setOnClickListener(listener);
    }

    /**
     * Sets the message, the action and its listener, then switches to the message state.
     */
    public void showMessageState(String message, String actionText, View.OnClickListener listener) {
        setMessage(message);
        setActionButtonText(actionText);
        setActionButtonOnClickListener(listener);
        setState(STATE_MESSAGE);
    }

    /**
     * The part of this layout hidden below the screen (for example under a collapsing app bar);
     * the progress bar and message are centred in the area above it.
     */
    public void setCorrectivePadding(int correctivePadding) {
        // Only the bottom padding is kept; any left, top or right padding on the overlay is reset
        // to 0.
        mOverlay.setPadding(0, 0, 0, correctivePadding);
    }

    public Listener getListener() {
        return mListener;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }
}
