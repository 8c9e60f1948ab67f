package com.pushwoosh.inapp;

/**
 * What InAppEventDispatcher hands its listeners.
 */
public class InAppEvent {
}
