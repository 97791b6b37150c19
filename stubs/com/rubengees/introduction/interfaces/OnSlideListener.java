package com.rubengees.introduction.interfaces;

/**
 * Stand-in for the Introduction library's OnSlideListener
 * (com.rubengees.introduction.interfaces.OnSlideListener), not served by any registry. The app's
 * subclass (app.listeners.ActivityArrayHolder) overrides nothing, so this holds no hooks.
 */
public abstract class OnSlideListener {
}
