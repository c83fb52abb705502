/*
 * Static hooks for app startup and OkHttp client setup; both bodies are empty and do nothing.
 */
package com.renlebex.util;

import android.content.Context;

import okhttp3.OkHttpClient;

public class StethoUtils
{
    public static void initializeWithDefaults(Context context)
    {
    }

    public static void addNetworkInterceptor( OkHttpClient.Builder builder )
    {
    }


}
