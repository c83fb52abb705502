/*
 * Builds one row per venue of the current user's provider and lets the user toggle each venue in a
 * shared Filter. init reads the provider from local data at construction and inflates a row with a
 * name, an optional address and a switch, tagging both the row and the switch with the venue id. A
 * tap on the row or a switch change goes to venueSelected, which adds or removes that id in the
 * FilterHolder's filter and calls filterUpdated. show goes the other way, setting each switch and
 * name color from a given filter. Until setFilterHolder is called, taps change nothing and
 * isActive returns false.
 */
package com.renlebex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.renlebex.R;
import com.renlebex.model.Provider;
import com.renlebex.model.Venue;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.Filter;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.ResUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.UserLocalData;
import com.renlebex.util.error.ErrorUtils;

public class VenuesView extends LinearLayout implements FilterView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Supplies the Filter that selections edit; it stays null until setFilterHolder is called.
     */
    private FilterHolder mFilterHolder;

    /**
     * Both constructors build the rows at once, so the provider must already be in local data when
     * the view is created.
     */
    public VenuesView(Context context) {
        super(context);
        init();
    }

    public VenuesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void setFilterHolder(FilterHolder filterHolder) {
        mFilterHolder = filterHolder;
    }

    @Override
    public void show(Filter filter) {
        // Relies on init's layout: every child is a ViewGroup whose tag is a Long venue id.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup viewGroup = (ViewGroup) getChildAt(i);
            Long id = (Long) viewGroup.getTag();
            SwitchCompat switchCompat = (SwitchCompat) viewGroup.findViewById(R.id.venueSwitch);
            // The listener is taken off first, so setChecked does not reach venueSelected, which
            // would toggle the id back and call filterUpdated again.
            switchCompat.setOnCheckedChangeListener(null);
            boolean contains = filter.getVenueIds().contains(id);
            switchCompat.setChecked(contains);
            switchCompat.setOnCheckedChangeListener(this);
            TextView nameTextView = viewGroup.findViewById(R.id.nameTextView);
            // Selected venues show their name in the accent color and the rest in the primary text
            // color.
            if (contains) {
                nameTextView.setTextColor(ResUtils.resolveColor(R.attr.colorAccent, getContext()));
            } else {
                nameTextView.setTextColor(ResUtils.resolveColor(android.R.attr.textColorPrimary, getContext()));
            }
        }
    }

    @Override
    public boolean isActive() {
        if (mFilterHolder == null) {
            return false;
        }
        if (mFilterHolder.getFilter() == null) {
            return false;
        }
        // The view counts as active when the filter reports at least one active venue.
        return mFilterHolder.getFilter().getActiveVenuesCount() > 0;
    }

    @Override
    public void onClick(View v) {
        // The row's tag is the venue id set in init.
        Long id = (Long) v.getTag();
        venueSelected(id);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This also fires on programmatic setChecked calls made while the listener is attached,
        // and each call toggles the id.
        Long id = (Long) compoundButton.getTag();
        venueSelected(id);
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        // 200 is the preferences key of the current user's provider id
        Long providerId = PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L);
        String email = UserLocalData.getEmail();
        Provider provider = UserLocalData.getProviderById(providerId);
        // With no provider, or a provider with no venues, the case is logged with the email and
        // provider id and the view is hidden; existing rows are not removed.
        if (provider == null) {
            ErrorUtils.logUnexpectedScenario(StringUtils.format("Provider is null. User: %1$s provider id %2$d", email, providerId));
            setVisibility(GONE);
            return;
        }
        if (BaseUtils.empty(provider.getVenues())) {
            ErrorUtils.logUnexpectedScenario(StringUtils.format("Provider has no venues. User: %1$s provider id %2$d", email, providerId));
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Clears old rows so a second init call does not duplicate venues.
        removeAllViews();
        for (Venue venue : provider.getVenues()) {
            // The parent is passed only for layout params; attachToRoot is false because the row
            // is added explicitly below.
            ViewGroup defaultItemView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_filter_venue, this, false);
            SwitchCompat venueSwitch = defaultItemView.findViewById(R.id.venueSwitch);
            TextView nameTextView = defaultItemView.findViewById(R.id.nameTextView);
            TextView addressTextView = defaultItemView.findViewById(R.id.addressTextView);
            String name = venue.getName();
            // For example, name "Studio" with neighborhood "Downtown" becomes "Studio (Downtown)".
            if (StringUtils.notEmpty(venue.getNeighborhood())) {
                name += " (" + venue.getNeighborhood() + ")";
            }
            nameTextView.setText(name);
            if (StringUtils.notEmpty(venue.getLine1())) {
                addressTextView.setText(venue.getLine1());
            } else {
                addressTextView.setVisibility(View.GONE);
            }
            addView(defaultItemView);
            // The row and its switch carry the same id, so both listeners resolve to the same
            // venue.
            defaultItemView.setTag(venue.getId());
            defaultItemView.setOnClickListener(this);
            venueSwitch.setTag(venue.getId());
            venueSwitch.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void filterOpened(Filter filter) {
        // Do nothing
    }

    /**
     * Toggles membership: an id already in the set is removed, otherwise it is added. Because id
     * is a Long object, remove matches by equality, not by index.
     */
    private void venueSelected(Long id) {
        if (mFilterHolder == null) {
            return;
        }
        if (mFilterHolder.getFilter() == null) {
            return;
        }
        Filter filter = mFilterHolder.getFilter();
        if (filter.getVenueIds().contains(id)) {
            filter.getVenueIds().remove(id);
        } else {
            filter.getVenueIds().add(id);
        }
        // The holder is notified after every toggle.
        mFilterHolder.filterUpdated();
    }
}
