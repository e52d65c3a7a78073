/*
 * Thin wrappers around findViewById on a parent view, casting the result to TextView or ImageView.
 */
package com.ralnonia.invoice.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Typed lookups of a child view by id.
 */
public class ViewUtil {

    public static View findView(View parent, int id) {
        return parent.findViewById(id);
    }

    public static TextView findTextView(View parent, int id) {
        // Returns null when no child has the id; a view of another type fails with
        // ClassCastException.
        return (TextView) parent.findViewById(id);
    }

    public static ImageView findImageView(View parent, int id) {
        return (ImageView) parent.findViewById(id);
    }
}
