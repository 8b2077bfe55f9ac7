/*
 * Keeps the SDK configuration in static fields that SGActivityMain reads to build the shop URL.
 * init sets them all, and the server config dialog can later replace the API URL and app
 * identifier. Until init runs, every getter gives null or false.
 */
package com.telbero.android.lib.sdk;

import com.telbero.android.controller.provider.SGClientContentProvider;

/**
 * Holds the configuration that the app starts the SDK with and the main screen loads from.
 */
public class SdkManager
{
    private static String serverApiKey;
    private static String codeBase;
    private static boolean debug;
    private static boolean tablet;
    private static String appIdentifier;
    private static String apiUrl;
    private static String versionName;

    /**
     * Overwrites every field, so a caller that wants to change one value must pass the current
     * ones back in, as SGServerConfigDialogTest does to turn on debug.
     */
    public static void init(String serverApiKey, SGClientContentProvider clientProvider, String codeBase,
                            boolean debug, boolean isTablet, String appIdentifier, String apiUrl,
                            String versionName)
    {
        SdkManager.serverApiKey = serverApiKey;
        SdkManager.codeBase = codeBase;
        SdkManager.debug = debug;
        SdkManager.tablet = isTablet;
        SdkManager.appIdentifier = appIdentifier;
        SdkManager.apiUrl = apiUrl;
        SdkManager.versionName = versionName;
    }

    /**
     * the server config dialog is offered in debug builds only
     */
    public static boolean isServerConfigEnabled()
    {
        return debug;
    }

    public static String getServerApiKey()
    {
        return serverApiKey;
    }

    public static String getCodeBase()
    {
        return codeBase;
    }

    public static boolean isTablet()
    {
        return tablet;
    }

    public static String getAppIdentifier()
    {
        return appIdentifier;
    }

    /**
     * SGServerConfigDialog calls this only with a non-empty value. The change holds until the next
     * init or set call and is not written to preferences here.
     */
    public static void setAppIdentifier(String appIdentifier)
    {
        SdkManager.appIdentifier = appIdentifier;
    }

    public static String getApiUrl()
    {
        return apiUrl;
    }

    public static void setApiUrl(String apiUrl)
    {
        SdkManager.apiUrl = apiUrl;
    }

    public static String getVersionName()
    {
        return versionName;
    }
}
