package com.telbero.android.lib.push;

/**
 * Marks a component that receives push messages.
 */
public interface PushListener
{
}
