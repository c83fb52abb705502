/*
 * Keeps a most-recent-first list of search terms in memory and persists it as JSON in preferences.
 * getSuggestions loads the list once and returns the same shared list afterwards, while
 * searchPerformed edits that list in place and rewrites the whole JSON after every search.
 */
package com.renlebex.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Utils class to record search terms for later suggestion queries
 */
public class SuggestionsUtils {
    private static final int MAX_SUGGESTIONS_KEPT = 100;
    private static List<String> sSuggestions;

    public static void searchPerformed(String term) {
        try {
            // Removing an existing copy first means that repeating a search moves the term to the
            // front instead of duplicating it.
            if (getSuggestions().contains(term)) {
                getSuggestions().remove(term);
            }

            if (getSuggestions().size() > MAX_SUGGESTIONS_KEPT) {
                getSuggestions().remove(getSuggestions().size() - 1);
            }

            getSuggestions().add(0, term);
            PrefsUtils.setString(Key.SEARCH_SUGGESTIONS_JSON, new Gson().toJson(getSuggestions()));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static List<String> getSuggestions() {
        try {
            if (sSuggestions == null) {
                // Assigned before parsing, so if the JSON is malformed this empty list stays
                // cached and later calls do not retry the parse.
                sSuggestions = new ArrayList<>();
                String json = PrefsUtils.getString(Key.SEARCH_SUGGESTIONS_JSON);
                if (StringUtils.notEmpty(json)) {
                    sSuggestions = new Gson().fromJson(json, ArrayList.class);
                }
            }

            return sSuggestions;
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return new ArrayList<>();
        }
    }
}
