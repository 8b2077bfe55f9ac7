/*
 * SGServerConfigDialog casts its host activity to this and calls startLoading on OK.
 */
package com.telbero.android.lib.controller.activity;

/**
 * Lets dialogs call back into their main activity.
 */
public interface ActivityCallback
{
    void startLoading();
}
