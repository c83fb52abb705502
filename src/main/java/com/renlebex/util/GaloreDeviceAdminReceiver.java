/*
 * Device admin receiver whose only override gives no warning text when the user asks to disable
 * the admin.
 */
package com.renlebex.util;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

public class GaloreDeviceAdminReceiver extends DeviceAdminReceiver {

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        return null;
    }
}
