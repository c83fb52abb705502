package com.renlebex.network.requests;

import android.os.Build;

import com.renlebex.BaseApp;
import com.renlebex.R;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.MixpanelUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Field initializers run at construction, so the install report carries the current distinct id,
 * app name and OS release.
 */
public class FreshInstallRequest extends ApiRequest {
    @SerializedName("distinct_id")
    private String mixpanelDistinctId = MixpanelUtils.getDistinctId();
    /**
     * Version and build are fixed literals and must be kept in step with the app by hand.
     */
    private String version = "2.2.0";
    private String platform = "Android";
    private int build = 54;
    private String name = BaseApp.CONTEXT.getString(R.string.app_name);
    @SerializedName("operating_system")
    private String operatingSystem = Build.VERSION.RELEASE;
}
