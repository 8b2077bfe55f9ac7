/*
 * Main activity for the phone layout: it inflates the smartphone layout, hands that layout's
 * containers to the SGActivityMain base, then either opens the server configuration dialog or
 * starts loading. Its flow matches SGActivityTablet except for the layout and view IDs.
 */
package com.telbero.android.view;

import android.os.Bundle;

import com.telbero.android.app.AppPreferences;
import com.telbero.android.app10860.R;
import com.telbero.android.lib.controller.activity.ActivityCallback;
import com.telbero.android.lib.sdk.SdkManager;
import com.telbero.android.lib.view.custom.dialog.SGServerConfigDialog;

public class SGActivitySmartphone extends SGActivityMain implements ActivityCallback
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below, because until the layout is set they find
        // nothing.
        setContentView(R.layout.smartphone_main_layout);

        /* make relevant view hierarchy elements available */
        super.mainContentContainer = findViewById(R.id.flMainContentSmartphone);
        super.navigationBarContainer = findViewById(R.id.flNavigationBarSmartphone);
        super.menuBarContainer = findViewById(R.id.flMenuBarSmartphone);
        super.scannerContainer = findViewById(R.id.flScannerSmartphone);
        super.navigationBarAndContentContainer = findViewById(R.id.navigationBarAndContentContainerSmartphone);
        super.splashScreenContainer = findViewById(R.id.sgSplashScreenContainerSmartphone);
        super.pushOverlayContainer = findViewById(R.id.sgPushOverlayContainerSmartphone);

        /* called *after* assigning the view references above */
        super.initLayout();

        initContainers();

        initContent();

        if (SdkManager.isServerConfigEnabled()) {
            // The dialog opens only on a fresh start with the stored flag at 1, which is also the
            // default when the flag is unset; a recreated activity skips it and reapplies the
            // stored values instead.
            if (AppPreferences.getInstance().getInt("show_server_config_dialog", 1) == 1 && savedInstanceState == null){
                SGServerConfigDialog serverConfigDialog = new SGServerConfigDialog();
                serverConfigDialog.show(getSupportFragmentManager(), "SGServerConfigDialog");
            } else {
                SGServerConfigDialog.setApiServerUrl(this, AppPreferences.getInstance().getString("sg_api_server_url", ""));
                SGServerConfigDialog.setAppIdentifier(AppPreferences.getInstance().getString("sg_app_identifier", ""));
                // In the dialog branch above, this method does not call startLoading.
                startLoading();
            }

        } else {
            startLoading();
        }

    }
}
