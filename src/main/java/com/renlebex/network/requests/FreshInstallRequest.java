/*
 * Describes the installed app and device; every field is filled when the object is created, from
 * build constants, the Mixpanel distinct id and the OS release.
 */
package com.renlebex.network.requests;

import android.os.Build;

import com.renlebex.BuildConfig;
import com.renlebex.BaseApp;
import com.renlebex.R;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.MixpanelUtils;
import com.google.gson.annotations.SerializedName;

public class FreshInstallRequest extends ApiRequest {
    @SerializedName("distinct_id")
    private String mixpanelDistinctId = MixpanelUtils.getDistinctId();
    private String version = BuildConfig.VERSION_NAME;
    private String platform = "Android";
    private int build = BuildConfig.VERSION_CODE;
    /**
     * Reads the app name through BaseApp.CONTEXT, so the request can only be built once that
     * context is set.
     */
    private String name = BaseApp.CONTEXT.getString(R.string.app_name);
    @SerializedName("operating_system")
    private String operatingSystem = Build.VERSION.RELEASE;
}
