package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Replacement for AVLoadingIndicatorView (not served by any registry): the platform's running
 * indeterminate indicator, inflated from XML.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    /**
     * A plain platform spinner; indicator style attributes are ignored.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
