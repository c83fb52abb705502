/*
 * Response wrapping the list of schools. Nothing in the class sets the list, so parsing fills it.
 */
package com.renlebex.network.responses;

import com.renlebex.model.School;
import com.renlebex.network.ApiResponse;

import java.util.List;

public class SchoolsResponse extends ApiResponse {
    private List<School> schools;

    public List<School> getSchools() {
        return schools;
    }
}
