/*
 * Sets up SdkManager when the application process is created, then hands over to the base
 * application's startup. initializeSdk reads each setting from resources, derives the tablet flag
 * and the package's version name, and passes them all in one init call. onCreate runs it before
 * super.onCreate, so the SDK is configured before the base class does anything.
 */
package com.telbero.android.app;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.telbero.android.app10860.R;
import com.telbero.android.controller.provider.SGClientContentProvider;
import com.telbero.android.lib.sdk.DeviceInfo;
import com.telbero.android.lib.sdk.SdkManager;

public class SGApplication extends SGAbstractApplication
{
    /**
     * start the sdk by using sdk-framework flavor constants
     */
    private void initializeSdk()
    {
        // Tablet needs all three: a screen size class of large or above (xlarge counts, normal
        // does not), SDK device support, and the isTabletApp resource set to true.
        boolean isTablet = (getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE &&
                            DeviceInfo.isTabletSupported() &&
                            getResources().getBoolean(R.bool.isTabletApp);

        boolean debug = getResources().getBoolean(R.bool.debug);

        String codeBase = getResources().getString(R.string.codeBase);
        String serverApiKey = getResources().getString(R.string.serverApiKey);
        String appIdentifier = getResources().getString(R.string.appIdentifier);
        String apiUrl = getResources().getString(R.string.apiUrl);
        if (TextUtils.isEmpty(apiUrl)) {
            apiUrl = "https://api.example/";
        }

        String versionName = null;
        try {
            // If the lookup fails, versionName stays null and null is passed to init.
            versionName = this.getPackageManager().getPackageInfo(SGAbstractApplication.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SdkManager.init(
                serverApiKey,
                SGClientContentProvider.getClientProvider(),
                codeBase,
                debug,
                isTablet,
                appIdentifier,
                apiUrl,
                versionName
                                         );
    }

    @Override
    public void onCreate()
    {
        initializeSdk();

        super.onCreate();
    }

}
