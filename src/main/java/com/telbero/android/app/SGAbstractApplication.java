/*
 * Stores the application instance in a static field as soon as it is constructed, so code without
 * a Context of its own, such as AppPreferences, can reach one.
 */
package com.telbero.android.app;

import android.app.Application;
import android.content.Context;

/**
 * Base application that makes the application context available statically.
 */
public abstract class SGAbstractApplication extends Application
{
    private static Context context;

    public SGAbstractApplication()
    {
        // Set at construction, so it already answers in onCreate() before super.onCreate().
        context = this;
    }

    public static Context getContext()
    {
        return context;
    }
}
