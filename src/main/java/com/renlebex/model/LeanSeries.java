/*
 * Adds a series location and an ordered list of sessions to LeanEvent; every session lookup scans
 * that list in stored order.
 */
package com.renlebex.model;

import androidx.annotation.Nullable;

import com.renlebex.util.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeanSeries extends LeanEvent implements Series {

   @SerializedName("location_series")
   EventLocation eventLocation;

   List<LeanActivity> sessions;

   @SerializedName("pro_rata")
   Boolean proRata;


   @Override
   public List<? extends Activity> getSessions() {
      // Returns the stored list itself, not a copy.
      return sessions;
   }

   public void setSessions(List<LeanActivity> sessions) {
      this.sessions = sessions;
   }

   @Nullable
   @Override
   public EventLocation getEventLocation() {
      return eventLocation;
   }

   @Override
   public boolean isProRata() {
      // A missing pro_rata flag reads as false.
      return proRata == null ? false : proRata;
   }

   @Override
   public Activity getCurrentOrNextSession() {
      // Returns the first listed session whose end time is not in the past, which is the next one
      // only if the list is sorted by time; null when all have ended.
      if (sessions == null || sessions.size() == 0) {
         return null;
      }

      for (Activity session : sessions) {
         if (!DateTimeUtils.isInPast(session.getEndTime())) {
            return session;
         }
      }
      return null;
   }

   @Override
   public Activity getSession(Long id) {
      if (sessions != null) {
         for (Activity activity : sessions) {
            // The id argument must not be null, since equals is called on it.
            if(id.equals(activity.getId())) {
               return activity;
            }
         }
      }
      return null;
   }

   @Override
   public Activity getLastSession() {
      if(sessions != null && !sessions.isEmpty()) {
         // Last by list position, not by end time.
         return sessions.get(sessions.size()-1);
      } else {
         return null;
      }
   }
}
