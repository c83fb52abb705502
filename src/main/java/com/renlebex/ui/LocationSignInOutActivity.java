/*
 * Shows a list of venues passed in by the caller and opens the sign-in kiosk for the one tapped.
 * onCreate turns the KEY_VENUES extra into one row item per venue. Each row's click goes to
 * userSelectedVenue, which checks whether self-service mode is set up on this device and opens the
 * setup screen if it is not. Callers start the screen with a venue list through ScreenBuilder.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlebex.R;
import com.renlebex.model.Venue;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.ItemConfig;
import com.renlebex.util.ScreenAdapter;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.renlebex.util.ViewUtils;

import java.util.ArrayList;

/**
 * Lists the current provider's venues; picking one starts the self-service sign-in kiosk there,
 * or the kiosk setup first when this device is not set up for it yet.
 */
public class LocationSignInOutActivity extends BaseActivity {

    @BindView(com.renlebex.provider.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(com.renlebex.provider.R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Null when the caller passed no list; the screen then shows an empty list.
     */
    private ArrayList<Venue> mVenues;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location_sign_in_out);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.self_service_sign_in);

        // Must use the same key that ScreenBuilder puts the list under.
        mVenues = (ArrayList<Venue>) getIntent().getSerializableExtra("KEY_VENUES");

        VenuesAdapter adapter = new VenuesAdapter();
        if (mVenues != null) {
            for (Venue venue : mVenues) {
                adapter.items.add(new VenueItem(venue));
            }
        }
        ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, adapter);
    }

    /**
     * Without setup, only the setup screen opens, and the chosen venue is not passed on to it.
     */
    void userSelectedVenue(Venue venue) {
        if (!Utils.isSelfServiceModeSetUp(this)) {
            new SetUpSelfServiceSignInModeActivity.ScreenBuilder(this)
                    .start();
            return;
        }

        new SelfServiceSignInActivity.ScreenBuilder(this, venue)
                .start();
    }

    /**
     * Adds nothing to ScreenAdapter; its rows come from the items list that onCreate fills.
     */
    class VenuesAdapter extends ScreenAdapter {
    }

    @ItemConfig(layoutResId = R.layout.item_location_sign_in_out_venue)
    class VenueItem extends BaseScreenAdapter.Item<VenueItemHolder> {

        Venue venue;

        VenueItem(Venue venue) {
            this.venue = venue;
        }

        @Override
        public void bind(int position, VenueItemHolder holder) {
            holder.nameTextView.setText(venue.getName());
            // The address line is hidden when empty, so a venue without an exact address shows its
            // name alone.
            String address = venue.getExactAddress();
            holder.addressTextView.setText(address);
            holder.addressTextView.setVisibility(StringUtils.notEmpty(address) ? View.VISIBLE : View.GONE);
            // The listener is set on every bind, so a recycled row opens its current venue.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userSelectedVenue(venue);
                }
            });
        }
    }

    public static class VenueItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.addressTextView)
        TextView addressTextView;

        public VenueItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passes the list under KEY_VENUES, the key onCreate reads.
     */
    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(Activity caller, ArrayList<Venue> venues) {
            super(caller, LocationSignInOutActivity.class);
            intent.putExtra("KEY_VENUES", venues);
        }
    }
}
