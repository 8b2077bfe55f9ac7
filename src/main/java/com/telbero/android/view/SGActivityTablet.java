/*
 * Main activity for the tablet layout, chosen by SGStartupPage on large screens: it wires the
 * tablet layout's containers into the SGActivityMain base, runs the base setup, and then decides
 * between the server configuration dialog and loading. The sequence mirrors SGActivitySmartphone
 * but uses the tablet view IDs.
 */
package com.telbero.android.view;

import android.os.Bundle;

import com.telbero.android.app.AppPreferences;
import com.telbero.android.app10860.R;
import com.telbero.android.lib.controller.activity.ActivityCallback;
import com.telbero.android.lib.sdk.SdkManager;
import com.telbero.android.lib.view.custom.dialog.SGServerConfigDialog;

public class SGActivityTablet extends SGActivityMain implements ActivityCallback
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout has to be set first, since each findViewById below searches it.
        setContentView(R.layout.tablet_main_layout);

        /* make relevant view hierarchy elements available */
        super.mainContentContainer = findViewById(R.id.flMainContentTablet);
        super.navigationBarContainer = findViewById(R.id.flNavigationBarTablet);
        super.menuBarContainer = findViewById(R.id.flMenuBarTablet);
        super.scannerContainer = findViewById(R.id.flScannerTablet);
        super.navigationBarAndContentContainer = findViewById(R.id.navigationBarAndContentContainerTablet);
        super.splashScreenContainer = findViewById(R.id.sgSplashScreenContainerTablet);
        super.pushOverlayContainer = findViewById(R.id.sgPushOverlayContainerTablet);

        /* called *after* assigning the view references above */
        super.initLayout();

        initContainers();

        initContent();

        if (SdkManager.isServerConfigEnabled()) {
            if (AppPreferences.getInstance().getInt("show_server_config_dialog", 1) == 1 && savedInstanceState == null){
                SGServerConfigDialog serverConfigDialog = new SGServerConfigDialog();
                serverConfigDialog.show(getSupportFragmentManager(), "SGServerConfigDialog");
            } else {
                // The stored server URL and app identifier are applied before loading, and each
                // falls back to an empty string if it was never saved.
                SGServerConfigDialog.setApiServerUrl(this, AppPreferences.getInstance().getString("sg_api_server_url", ""));
                SGServerConfigDialog.setAppIdentifier(AppPreferences.getInstance().getString("sg_app_identifier", ""));
                startLoading();
            }

        } else {
            // With server configuration disabled, loading starts at once and no preference is
            // read.
            startLoading();
        }
    }
}
