package com.renlebex.util;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Plain year, month, day triple with no validation; any ints are accepted and compared field by
 * field.
 */
public class SimpleDate implements Serializable {
    private int year;
    private int month;
    private int day;

    public SimpleDate( int year, int month, int day )
    {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Field-wise comparison against raw values, separate from equals(Object) so no temporary
     * instance is needed.
     */
    public boolean equals( int year, int month, int day )
    {
        return getYear() == year && getMonth() == month && getDay() == day;
    }

    public boolean isBefore( SimpleDate date )
    {
        return isBefore( date.getYear(), date.getMonth(), date.getDay() );
    }

    /**
     * Strictly before: compares year, then month, then day, so equal dates return false.
     */
    public boolean isBefore( int year, int month, int day )
    {
        // if this year is greater, return false
        if ( getYear() > year ) return false;

        // if this year is less, return true
        if ( getYear() < year ) return true;

        // this year == year, if this month is greater, return false
        if ( getMonth() > month ) return false;

        // if this month is less, return true
        if ( getMonth() < month ) return true;

        // this month == month, if this day is greater, return false
        if ( getDay() > day ) return false;

        // if this day is less, return true
        if ( getDay() < day ) return true;

        // this day == day, this isBefore day returns false
        return false;
    }

    public boolean isAfter( SimpleDate date )
    {
        return isAfter( date.getYear(), date.getMonth(), date.getDay() );
    }

    public boolean isAfter( int year, int month, int day )
    {
        // Equal dates must be excluded first, because !isBefore alone would be true for the same
        // day.
        if ( equals( year, month, day ) ) return false;
        return !isBefore( year, month, day );
    }

    public boolean isInFuture()
    {
        Calendar cal = Calendar.getInstance();
        int year = cal.get( Calendar.YEAR );
        // Calendar.MONTH is zero-based (January is 0), so "today" here is only comparable with
        // dates stored with zero-based months.
        int month = cal.get( Calendar.MONTH );
        int day = cal.get( Calendar.DAY_OF_MONTH );
        // Today itself is neither in the future nor in the past.
        return isAfter( new SimpleDate( year, month, day ) );
    }

    public boolean isInPast()
    {
        Calendar cal = Calendar.getInstance();
        int year = cal.get( Calendar.YEAR );
        int month = cal.get( Calendar.MONTH );
        int day = cal.get( Calendar.DAY_OF_MONTH );
        return isBefore( new SimpleDate( year, month, day ) );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleDate that = (SimpleDate) o;

        if (year != that.year) return false;
        if (month != that.month) return false;
        return day == that.day;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal dates hash equally;
        // 2020-1-5 gives (2020*31+1)*31+5.
        int result = year;
        result = 31 * result + month;
        result = 31 * result + day;
        return result;
    }
}
