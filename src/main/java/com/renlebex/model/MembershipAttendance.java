/*
 * Records a kid's attendance on a date under a membership, storing the date as text and parsing it
 * on each request.
 */
package com.renlebex.model;

import androidx.annotation.Nullable;

import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MembershipAttendance extends GaloreObject {

   @SerializedName("kid_id")
   Long kidId;

   @SerializedName("attendance_date")
   private String attendance_date;

   public Long getKidId() {
      return kidId;
   }

   /**
    * Parses the dashed year-month-day text through DateTimeUtils on every call; a null or empty
    * string gives null.
    */
   public @Nullable Date getAttandanceDate() {
      if (StringUtils.notEmpty(attendance_date)) {
         return DateTimeUtils.parse_yyyy_MM_dd_dashes(attendance_date);
      } else {
         return null;
      }
   }
}
