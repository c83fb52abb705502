/*
 * Collects the filters for loading events and turns them into a string query map through params().
 * Filters can be set one by one through setters, through a feed category, or all at once from a
 * Filter. Nullable fields use null to mean not sent, so params() adds only the keys that were set.
 * Location goes out either as a point with an optional distance or as a bounding box, and the
 * point wins when both are present. Page and count come from the paginated superclass. Months,
 * days of week, dates and venue ids are held for their getters, and params() does not write them.
 */
package com.renlebex.network.requests;

import com.renlebex.network.PaginatedApiRequest;
import com.renlebex.util.FeedCategory;
import com.renlebex.util.Filter;
import com.renlebex.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseLoadEventsRequest extends PaginatedApiRequest {

    /**
     * Latitude and longitude are used only as a pair. If either one is null, the point is not
     * sent.
     */
    private Double latitude;
    private Double longitude;
    private Double distance;
    private Boolean sortByDistance;
    /**
     * The four bounding box corners are sent only when all of them are set and the point is
     * incomplete.
     */
    private Double sw_lat;
    private Double sw_lng;
    private Double ne_lat;
    private Double ne_lng;

    /**
     * Each of these Boolean filters has three states: null means omitted, and true or false is
     * sent as that text.
     */
    private Boolean online;
    private Boolean dropIn;
    private Boolean series;
    private Boolean camp;
    private Boolean dayPass;
    private Boolean dateNight;

    private Boolean free;
    private Boolean paid;
    private Boolean offersDiscount;
    private Boolean dropOff;

    private Boolean indoor;
    private Boolean outdoor;

    private Boolean grownUps;
    private Boolean soldOut;
    private Boolean waitlisted;

    /**
     * past and showSeries have setters that take primitives, so once set they are never null
     * again.
     */
    private Boolean past;
    private Boolean showSeries;

    private String searchQuery;

    private List<String> months;
    private List<String> daysOfWeek;
    private List<String> dates;

    private String date;

    /**
     * No setter exists for this field; only setFilter assigns it.
     */
    private List<Long> venueIds;

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setSw_lat(Double sw_lat) {
        this.sw_lat = sw_lat;
    }

    public void setSw_lng(Double sw_lng) {
        this.sw_lng = sw_lng;
    }

    public void setNe_lat(Double ne_lat) {
        this.ne_lat = ne_lat;
    }

    public void setNe_lng(Double ne_lng) {
        this.ne_lng = ne_lng;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public void setDropIn(Boolean dropIn) {
        this.dropIn = dropIn;
    }

    public void setSeries(Boolean series) {
        this.series = series;
    }

    public void setDayPass(Boolean dayPass) {
        this.dayPass = dayPass;
    }

    public void setCamp(Boolean camp) {
        this.camp = camp;
    }

    public void setDateNight(Boolean dateNight) {
        this.dateNight = dateNight;
    }

    public List<String> getMonths() {
        return months;
    }

    public void setMonths(List<String> months) {
        this.months = months;
    }

    public List<String> getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(List<String> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public void setOffersDiscount(Boolean offersDiscount) {
        this.offersDiscount = offersDiscount;
    }

    public void setDropOff(Boolean dropOff) {
        this.dropOff = dropOff;
    }

    public void setIndoor(Boolean indoor) {
        this.indoor = indoor;
    }

    public void setOutdoor(Boolean outdoor) {
        this.outdoor = outdoor;
    }

    public void setGrownUps(Boolean grownUps) {
        this.grownUps = grownUps;
    }

    public void setSoldOut(Boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setWaitlisted(Boolean waitlisted) {
        this.waitlisted = waitlisted;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setPast(boolean past) {
        this.past = past;
    }

    public void setShowSeries(boolean showSeries) {
        this.showSeries = showSeries;
    }

    public void setSortByDistance(Boolean sortByDistance) {
        this.sortByDistance = sortByDistance;
    }

    public Boolean getSortByDistance() {
        return sortByDistance;
    }

    public List<Long> getVenueIds() {
        return venueIds;
    }

    /**
     * Sets one matching flag to true and leaves all other flags unchanged. Categories not listed
     * do nothing. A null category throws a NullPointerException at the switch.
     */
    public void setFeedCategory(FeedCategory feedCategory) {
        switch (feedCategory) {
            case DROP_INS:
                setDropIn(true);
                break;
            case FREE:
                setFree(true);
                break;
            case DATE_NIGHTS:
                setDateNight(true);
                break;
            case CAMPS:
                setCamp(true);
                break;
            case CLASSES:
                setSeries(true);
                break;
            case DAY_PASSES:
                setDayPass(true);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new map on each call from the current field values, with every value written as
     * text through String.valueOf.
     */
    public Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        // The point takes precedence over the bounding box. distance is sent only together with
        // the point and is ignored in the box case.
        if (latitude != null && longitude != null) {
            params.put("latitude", String.valueOf(latitude));
            params.put("longitude", String.valueOf(longitude));
            if (distance != null) {
                params.put("distance", String.valueOf(distance));
            }
        } else if (sw_lat != null && sw_lng != null && ne_lat != null && ne_lng != null) {
            params.put("sw_lat", String.valueOf(sw_lat));
            params.put("sw_lng", String.valueOf(sw_lng));
            params.put("ne_lat", String.valueOf(ne_lat));
            params.put("ne_lng", String.valueOf(ne_lng));
        }

        // Count and page are added only when the superclass holds them, so an unpaged request
        // sends neither.
        if (getCount() != null) {
            params.put("count", String.valueOf(getCount()));
        }

        if (getPage() != null) {
            params.put("page", String.valueOf(getPage()));
        }

        // For these filters, false is sent just as true is, for example drop_in=false.
        if (dropIn != null) {
            params.put("drop_in", String.valueOf(dropIn));
        }
        if (series != null) {
            params.put("series", String.valueOf(series));
        }
        if (camp != null) {
            params.put("camp", String.valueOf(camp));
        }
        if (dateNight != null) {
            params.put("date_night", String.valueOf(dateNight));
        }
        if (dayPass != null) {
            params.put("day_pass", String.valueOf(dayPass));
        }
        if (free != null) {
            params.put("free", String.valueOf(free));
        }
        if (paid != null) {
            params.put("paid", String.valueOf(paid));
        }
        if (offersDiscount != null) {
            params.put("offers_discount", String.valueOf(offersDiscount));
        }
        if (dropOff != null) {
            params.put("drop_off", String.valueOf(dropOff));
        }
        if (indoor != null) {
            params.put("indoor", String.valueOf(indoor));
        }
        if (outdoor != null) {
            params.put("outdoor", String.valueOf(outdoor));
        }
        if (grownUps != null) {
            params.put("grown_ups", String.valueOf(grownUps));
        }
        if (soldOut != null) {
            params.put("sold_out", String.valueOf(soldOut));
        }
        if (waitlisted != null) {
            params.put("waitlisted", String.valueOf(waitlisted));
        }
        // The search key is left out when the query is null or empty.
        if (StringUtils.notEmpty(searchQuery)) {
            params.put("search", searchQuery);
        }
        if (past != null) {
            params.put("past", String.valueOf(past));
        }
        // sort_by_distance, online and show_series are sent only when true, so false acts the same
        // as unset for them.
        if (sortByDistance != null && sortByDistance) {
            params.put("sort_by_distance", String.valueOf(true));
        }

        if (online != null && online) {
            params.put("online", String.valueOf(true));
        }
        if (showSeries != null && showSeries) {
            params.put("show_series", String.valueOf(showSeries));
        }

        // The single date string is sent as given and is omitted when it is empty. The dates list
        // is not sent here.
        if (StringUtils.notEmpty(date)) {
            params.put("date", date);
        }

        return params;
    }

    /**
     * A null filter leaves the request untouched. Otherwise every value the filter covers is
     * overwritten, so this call resets earlier choices. Calling setFeedCategory after setFilter
     * keeps the category's flag, while calling it before lets the filter clear that flag.
     */
    public void setFilter(Filter f) {
        if (f == null) {
            return;
        }

        setMonths(f.getMonths());
        setDates(f.getDatesParamValue());
        setDaysOfWeek(f.getDaysOfWeekParam());
        // Assigned directly because venueIds has no setter.
        venueIds = f.getVenueIds();

        // A type that is not chosen becomes null instead of false, so its key is omitted. A filter
        // can only ask for a type and never exclude one.
        setSeries(f.getActivityTypeFlag(Filter.ActivityType.SERIES) ? true : null);
        setDateNight(f.getActivityTypeFlag(Filter.ActivityType.DATE_NIGHT) ? true : null);
        setCamp(f.getActivityTypeFlag(Filter.ActivityType.CAMP) ? true : null);
        setDropIn(f.getActivityTypeFlag(Filter.ActivityType.DROP_IN) ? true : null);
        setDayPass(f.getActivityTypeFlag(Filter.ActivityType.DAY_PASS) ? true : null);

        setPaid(f.getActivityTypeFlag(Filter.ActivityType.PAID) ? true : null);
        setFree(f.getActivityTypeFlag(Filter.ActivityType.FREE) ? true : null);
        setIndoor(f.getActivityTypeFlag(Filter.ActivityType.INDOOR) ? true : null);
        setOutdoor(f.getActivityTypeFlag(Filter.ActivityType.OUTDOOR) ? true : null);
        setDropOff(f.getActivityTypeFlag(Filter.ActivityType.DROP_OFF) ? true : null);
        setOffersDiscount(f.getActivityTypeFlag(Filter.ActivityType.DISCOUNT) ? true : null);
        setGrownUps(f.getActivityTypeFlag(Filter.ActivityType.FOR_GROWNUPS) ? true : null);
        setSoldOut(f.getActivityTypeFlag(Filter.ActivityType.SOLD_OUT) ? true : null);
        setWaitlisted(f.getActivityTypeFlag(Filter.ActivityType.WAITLISTED) ? true : null);
    }

    /**
     * An unset value counts as false.
     */
    public boolean isPast() {
        return past == null ? false : past;
    }
}
