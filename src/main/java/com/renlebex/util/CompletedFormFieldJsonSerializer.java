package com.renlebex.util;

import com.renlebex.model.CompletedFormField;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes an answer as {id?, assigned_form_field_id, kid_id?, attendee?, answer, value_type}. The
 * answer keeps its JSON type: text, boolean, number, or an array of option ids for selects.
 */
public class CompletedFormFieldJsonSerializer implements JsonSerializer<CompletedFormField> {

    @Override
    public JsonElement serialize(CompletedFormField src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        // A null id is left out rather than written as null.
        if (src.getId() != null) {
            json.addProperty("id", src.getId());
        }
        // Always written; a null id comes out as JSON null.
        json.addProperty("assigned_form_field_id", src.getAssignedFormFieldId());
        if (src.getKidId() != null) {
            json.addProperty("kid_id", src.getKidId());
        }
        if (src.getAttendeeIndex() != null) {
            json.addProperty("attendee", src.getAttendeeIndex());
        }
        // A null answer is written as JSON null, a list of option ids as an array of numbers.
        json.add("answer", context.serialize(src.getAnswer()));
        // The type goes through the context, the same adapter the deserializer reads it with.
        json.add("value_type", context.serialize(src.getType()));
        return json;
    }
}
