/*
 * Callback interface reporting an integer state together with a message string.
 */
package com.ralnonia.invoice.interfate;

public interface ListenerDynamic {
    void listener(int state, String message);
}
