/*
 * Builds a CompletedFormField from one JSON object and turns the raw answer into the Java value
 * its value_type calls for. The id fields are read as numbers, with a missing key or JSON null
 * giving null. Only assigned_form_field_id is required; without it, parsing fails.
 */
package com.renlebex.util;

import com.renlebex.model.CompletedFormField;
import com.renlebex.model.FormFieldType;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads {id, assigned_form_field_id, kid_id?, attendee?, answer, value_type}. The answer becomes
 * the type its value_type calls for: String for text and initial, Boolean for boolean and
 * confirmation, Double for number, and an ArrayList of option ids (Long) for the select types.
 */
public class CompletedFormFieldJsonDeserializer implements JsonDeserializer<CompletedFormField> {

    @Override
    public CompletedFormField deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();

        // value_type goes through Gson's own handling of FormFieldType; if the key is missing, the
        // type is null and answer then returns null.
        FormFieldType type = context.deserialize(object.get("value_type"), FormFieldType.class);
        Long assignedFormFieldId = longOrNull(object.get("assigned_form_field_id"));
        if (assignedFormFieldId == null) {
            throw new JsonParseException("Completed form field without assigned_form_field_id: " + json);
        }
        // The attendee index is read as a Long and narrowed to an Integer for the model; a missing
        // attendee stays null.
        Long attendee = longOrNull(object.get("attendee"));

        return new CompletedFormField(longOrNull(object.get("id")),
                                      assignedFormFieldId,
                                      answer(object.get("answer"), type),
                                      longOrNull(object.get("kid_id")),
                                      attendee != null ? attendee.intValue() : null,
                                      type);
    }

    private static Serializable answer(JsonElement answer, FormFieldType type) {
        // A missing answer, JSON null or no type all give a null answer rather than a parse error.
        if (answer == null || answer.isJsonNull() || type == null) {
            return null;
        }
        switch (type) {
            case TEXT:
            case INITIAL:
                // A numeric answer comes back as its text, so 5 becomes "5".
                return answer.getAsString();
            case BOOLEAN:
            case CONFIRMATION:
                return answer.getAsBoolean();
            case NUMBER:
                return answer.getAsDouble();
            case SINGLE_SELECT:
            case MULTI_SELECT:
                ArrayList<Long> ids = new ArrayList<>();
                // For example [3, 7] gives a list of the Longs 3 and 7, and a bare 5 gives a list
                // holding only 5.
                if (answer.isJsonArray()) {
                    JsonArray array = answer.getAsJsonArray();
                    for (JsonElement id : array) {
                        ids.add(id.getAsLong());
                    }
                } else {
                    // A single select may carry its one option id on its own.
                    ids.add(answer.getAsLong());
                }
                return ids;
            default:
                return null;
        }
    }

    private static Long longOrNull(JsonElement element) {
        // A non-numeric string makes getAsLong throw NumberFormatException, which is not caught
        // here.
        return element == null || element.isJsonNull() ? null : element.getAsLong();
    }
}
