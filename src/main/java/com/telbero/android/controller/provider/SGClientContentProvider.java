/*
 * Creates one instance eagerly, which getClientProvider always returns; the class has no state of
 * its own.
 */
package com.telbero.android.controller.provider;

/**
 * The client provider that the app hands to the SDK.
 */
public class SGClientContentProvider
{
    private static final SGClientContentProvider clientProvider = new SGClientContentProvider();

    public static SGClientContentProvider getClientProvider()
    {
        return clientProvider;
    }
}
