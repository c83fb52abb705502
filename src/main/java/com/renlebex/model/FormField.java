/*
 * Defines one question on a form: its type, prompt, a required flag, a per-attendee flag, select
 * options, and a numeric range. isAnswered checks whether a given answer is both the right Java
 * type for the field type and filled in.
 */
package com.renlebex.model;

import com.renlebex.util.BaseUtils;
import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FormField extends GaloreObject {

    @SerializedName("field_type")
    FormFieldType type;
    String prompt;
    boolean required;

    @SerializedName("each_attendee")
    boolean eachAttendee;

    List<Option> options;

    /**
     * Both bounds are primitive doubles, so a missing key leaves them at 0.0. In that case only
     * 0.0 passes the NUMBER check.
     */
    @SerializedName("min_value")
    double minValue;

    @SerializedName("max_value")
    double maxValue;

    public boolean isPerAttendee() {
        return eachAttendee;
    }

    public FormFieldType getType() {
        return type;
    }

    public String getPrompt() {
        return prompt;
    }

    public boolean isRequired() {
       return required;
    }

    public List<Option> getOptions() {
        return options;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    /**
     * Returns false for a null answer, a null type, or a mismatched class. TEXT and INITIAL need a
     * non-empty String. NUMBER needs a Double inside the inclusive range, so with min 0 and max 10
     * the value 10.0 passes, 11.0 fails, and an Integer answer fails. BOOLEAN accepts either
     * value, while CONFIRMATION accepts only true. Both select types need a non-empty ArrayList
     * specifically, and its elements are not inspected.
     */
    public boolean isAnswered(Serializable answer) {
        if (type == FormFieldType.TEXT || type == FormFieldType.INITIAL) {
            if (answer instanceof String && StringUtils.notEmpty((String)answer)) {
                return true;
            }
        }
        else if (type == FormFieldType.NUMBER) {
            if (answer instanceof Double) {
                double value = (Double) answer;
                if (value >= minValue && value <= maxValue) {
                    return true;
                }
            }
        }
        else if (type == FormFieldType.BOOLEAN) {
            if (answer instanceof Boolean) {
                return true;
            }
        }
        else if (type == FormFieldType.CONFIRMATION ) {
            if (answer instanceof Boolean && (Boolean)answer) {
                return true;
            }
        }
        else if (type == FormFieldType.SINGLE_SELECT || type == FormFieldType.MULTI_SELECT ) {
            if (answer instanceof ArrayList) {
                ArrayList<String> arrayAnswer = (ArrayList<String>)answer;
                if (BaseUtils.notEmpty(arrayAnswer)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One selectable choice; only its text is read here.
     */
    public static class Option extends GaloreObject {
        String text;

        public String getText() {
            return text;
        }
    }
}
