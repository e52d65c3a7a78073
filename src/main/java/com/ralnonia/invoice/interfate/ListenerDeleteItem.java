/*
 * Callback interface that hands its implementer an item index and a type string.
 */
package com.ralnonia.invoice.interfate;

public interface ListenerDeleteItem {
    void listener(int index, String aType);
}
