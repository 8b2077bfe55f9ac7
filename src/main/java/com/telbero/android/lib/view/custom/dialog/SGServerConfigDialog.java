/*
 * Builds a dialog pre-filled with the stored server URL and app identifier, and uses the
 * SdkManager values where none is stored. On OK it stores both fields and the show-at-start flag,
 * and copies the non-empty values into SdkManager. It then asks the host activity to start
 * loading, so the host must implement ActivityCallback. The two setters are public and static, so
 * they can apply values without the dialog.
 */
package com.telbero.android.lib.view.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telbero.android.app.AppPreferences;
import com.telbero.android.app10860.R;
import com.telbero.android.lib.controller.activity.ActivityCallback;
import com.telbero.android.lib.sdk.SdkManager;

/**
 * Debug dialog that sets the API server URL and app identifier before the shop loads.
 */
public class SGServerConfigDialog extends DialogFragment
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final AppPreferences preferences = AppPreferences.getInstance();
        // Inflated with a null parent because the AlertDialog supplies its own container through
        // setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.server_config_dialog, null);
        final EditText apiServerUrl = view.findViewById(R.id.etApiServerUrl);
        final EditText appIdentifier = view.findViewById(R.id.etAppIdentifier);
        final CheckBox showAtStart = view.findViewById(R.id.cbShowAtStart);
        // A stored empty string beats the SdkManager default, since getString falls back only when
        // the key is absent; a stored "" identifier shows an empty field.
        apiServerUrl.setText(preferences.getString("sg_api_server_url", SdkManager.getApiUrl()));
        appIdentifier.setText(preferences.getString("sg_app_identifier", SdkManager.getAppIdentifier()));

        // Not cancelable, so loading always starts through OK.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.serverConfigTitle)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Values are stored exactly as typed, even when empty, while SdkManager
                        // takes only non-empty ones. An empty URL field is therefore saved as "",
                        // yet the URL in use stays.
                        String url = apiServerUrl.getText().toString();
                        String identifier = appIdentifier.getText().toString();
                        preferences.putString("sg_api_server_url", url);
                        preferences.putString("sg_app_identifier", identifier);
                        // The flag is kept as an int: 1 when checked, 0 when unchecked.
                        preferences.putInt("show_server_config_dialog", showAtStart.isChecked() ? 1 : 0);
                        // SdkManager must hold the new values before startLoading builds the URL
                        // from them, so these two calls come before the callback.
                        setApiServerUrl(getActivity(), url);
                        setAppIdentifier(identifier);
                        ((ActivityCallback) getActivity()).startLoading();
                    }
                })
                .create();
    }

    /**
     * an empty url keeps the one in use
     */
    public static void setApiServerUrl(Context context, String apiServerUrl)
    {
        // TextUtils.isEmpty treats null and "" alike, so both keep the current value; text made
        // only of spaces counts as non-empty and is taken.
        if (!TextUtils.isEmpty(apiServerUrl)) {
            SdkManager.setApiUrl(apiServerUrl);
        }
    }

    /**
     * an empty identifier keeps the one in use
     */
    public static void setAppIdentifier(String appIdentifier)
    {
        if (!TextUtils.isEmpty(appIdentifier)) {
            SdkManager.setAppIdentifier(appIdentifier);
        }
    }
}
