/*
 * Gson-mapped school with a name, a grade range and locations, which builds a one-line summary of
 * its first location and grade span. gradeString turns each grade number into its label, and
 * getAddressAndAgeRangeLine joins the parts.
 */
package com.renlebex.model;

import com.renlebex.util.BaseUtils;
import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class School extends GaloreObject {
    private String name;

    @SerializedName("start_grade")
    private Integer startGrade;
    @SerializedName("end_grade")
    private Integer endGrade;

    private List<Venue> locations;


    public School() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds the street, then the city or, failing that, the postal code from the first location,
     * separated by commas, then the grade range in parentheses with an en dash. For example, line1
     * "12 Oak St", city "Springfield" and grades -1 and 5 give "12 Oak St, Springfield (Pre-K –
     * 5)"; equal start and end grades such as 0 and 0 give just "(K)".
     */
    public String getAddressAndAgeRangeLine() {
        StringBuilder sb = new StringBuilder();

        if (BaseUtils.notEmpty(locations)) {
            Venue v = locations.get(0);

            if (StringUtils.notEmpty(v.getLine1())) {
                sb.append(v.getLine1());
            }

            if (StringUtils.notEmpty(v.getCity())) {
                if (sb.length() != 0) {
                    sb.append(", ");
                }
                sb.append(v.getCity());
            } else if (StringUtils.notEmpty(v.getPostal())) {
                if (sb.length() != 0) {
                    sb.append(", ");
                }
                sb.append(v.getPostal());
            }
        }

        String start = gradeString(startGrade);
        String end = gradeString(endGrade);

        if (sb.length() != 0) {
            sb.append(" ");
        }

        if (StringUtils.notEmpty(start) || StringUtils.notEmpty(end)) {
            sb.append("(");
            sb.append(start);
            if (StringUtils.notEmpty(end)) {
                // A single-grade school shows one label rather than a repeated range.
                if (!end.equals(start)) {
                    sb.append(" – ");
                    sb.append(end);
                }
            }
            sb.append(")");
        }

        return sb.toString();
    }

    public String gradeString(Integer grade) {
        if (grade == null) {
            return "";
        }
        // Grades below 1: -2 transitional kindergarten, -1 pre-kindergarten, 0 kindergarten
        switch (grade) {
            case -1:
                return "Pre-K";
            case -2:
                return "TK";
            case 0:
                return "K";
            default:
                return String.valueOf(grade);
        }
    }
}
