/*
 * Holds one answer to an assigned form field, tied to a kid by id or to a ticket attendee by
 * index. Its value type says how the answer is encoded.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompletedFormField extends GaloreObject {

    @SerializedName("assigned_form_field_id")
    long assignedFormFieldId;

    @SerializedName("kid_id")
    Long kidId;

    /**
     * Read from the JSON key "attendee" but holds an index, not an Attendee object; it is null
     * when the answer is tied to a kid.
     */
    @SerializedName("attendee")
    Integer attendeeIndex;

    /**
     * The runtime class depends on the value type; FormField.isAnswered accepts a String, Double,
     * Boolean or ArrayList, depending on the type.
     */
    Serializable answer;

    @SerializedName("value_type")
    FormFieldType type;

    /**
     * Empty constructor for building an instance whose fields are filled afterwards, for example
     * by Gson.
     */
    public CompletedFormField() {
    }

    /**
     * assignedFormFieldId is unboxed into a primitive long, so passing null throws
     * NullPointerException.
     */
    public CompletedFormField(Long id, Long assignedFormFieldId, Serializable answer, Long kidId, Integer attendeeIndex, FormFieldType type) {
        setId(id);

        this.assignedFormFieldId = assignedFormFieldId;
        this.answer = answer;
        this.kidId = kidId;
        this.attendeeIndex = attendeeIndex;
        this.type = type;
    }

    public FormFieldType getType() {
        return type;
    }

    public Serializable getAnswer() {
        return answer;
    }

    public void setAnswer(Serializable answer) {
        this.answer = answer;
    }

    public long getAssignedFormFieldId() {
        return assignedFormFieldId;
    }

    public Long getKidId() {
        return kidId;
    }

    public Integer getAttendeeIndex() {
        return attendeeIndex;
    }
}
