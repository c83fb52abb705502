/*
 * Response wrapping one full series, which only parsing can set.
 */
package com.renlebex.network.responses;

import com.renlebex.model.FullSeries;
import com.renlebex.network.ApiResponse;

public class SeriesResponse extends ApiResponse {
    private FullSeries series;

    public FullSeries getSeries() {
        return series;
    }
}
