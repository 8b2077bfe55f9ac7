/*
 * Paints itself in one fixed solid colour when inflated from XML. SGActivityMain brings it to the
 * front at start and hides it once a page finishes.
 */
package com.telbero.android.lib.view.custom.container;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Splash screen shown over the main screen while the shop loads.
 */
public class SGSplashScreenContainer extends FrameLayout
{
    public SGSplashScreenContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundColor(Color.rgb(21, 101, 192));
    }
}
