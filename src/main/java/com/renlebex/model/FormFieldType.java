/*
 * Lists the form field types, each mapped from a lowercase JSON string by @SerializedName. A
 * string Gson does not recognise deserializes as null, which FormField.isAnswered treats as never
 * answered.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

public enum FormFieldType {

    @SerializedName("text") TEXT,
    @SerializedName("boolean") BOOLEAN,
    @SerializedName("number") NUMBER,
    @SerializedName("single_select") SINGLE_SELECT,
    @SerializedName("multi_select") MULTI_SELECT,
    @SerializedName("confirmation") CONFIRMATION,
    @SerializedName("initial") INITIAL,
}
