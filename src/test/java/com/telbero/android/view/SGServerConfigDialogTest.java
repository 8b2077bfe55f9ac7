/*
 * Tests the debug server dialog. With debug on, the phone screen shows the dialog before loading
 * anything, and OK loads the entered server and stores the show-at-start choice. When the stored
 * flag hides the dialog, the stored URL is used and an empty stored identifier keeps the default.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telbero.android.app.AppPreferences;
import com.telbero.android.app10860.R;
import com.telbero.android.controller.provider.SGClientContentProvider;
import com.telbero.android.lib.sdk.SdkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SGServerConfigDialogTest
{
    private static final String QUERY = "codeBase=shop&versionName=1.0&tablet=false&apiKey=server-api-key";

    @Before
    public void enableDebug()
    {
        // Re-runs init with every current value except debug, which becomes true; init overwrites
        // all fields, and this enables the server config dialog.
        SdkManager.init(SdkManager.getServerApiKey(), SGClientContentProvider.getClientProvider(),
                SdkManager.getCodeBase(), true, SdkManager.isTablet(), SdkManager.getAppIdentifier(),
                SdkManager.getApiUrl(), SdkManager.getVersionName());
    }

    @Test
    public void dialogOkLoadsEnteredServer()
    {
        SGActivitySmartphone screen = Robolectric.setupActivity(SGActivitySmartphone.class);
        // Idles the main looper so the pending fragment transaction that shows the dialog commits
        // before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing may load while the dialog is open.
        assertNull(AppStart.loadedUrl(screen));

        DialogFragment fragment = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog");
        assertFalse(fragment.isCancelable());
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        EditText url = dialog.findViewById(R.id.etApiServerUrl);
        EditText appIdentifier = dialog.findViewById(R.id.etAppIdentifier);
        // No URL is stored yet, so the field is pre-filled from SdkManager.
        assertEquals("https://api.example/", url.getText().toString());
        url.setText("https://test.example/");
        appIdentifier.setText("test");
        ((CheckBox) dialog.findViewById(R.id.cbShowAtStart)).setChecked(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The entered identifier replaces app10860; the other parameters still come from
        // SdkManager.
        assertEquals("https://test.example/?appIdentifier=test&" + QUERY, AppStart.loadedUrl(screen));
        // The default 1 makes this check fail unless OK stored 0.
        assertEquals(0, AppPreferences.getInstance().getInt("show_server_config_dialog", 1));
    }

    @Test
    public void hiddenDialogLoadsStoredServerKeepingEmptyValues()
    {
        AppPreferences.getInstance().putInt("show_server_config_dialog", 0);
        AppPreferences.getInstance().putString("sg_api_server_url", "https://stored.example/");
        // setAppIdentifier ignores the empty stored value, so app10860 stays in the URL.
        AppPreferences.getInstance().putString("sg_app_identifier", "");
        SGActivitySmartphone screen = Robolectric.setupActivity(SGActivitySmartphone.class);

        assertNull(screen.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog"));
        assertEquals("https://stored.example/?appIdentifier=app10860&" + QUERY, AppStart.loadedUrl(screen));
    }
}
