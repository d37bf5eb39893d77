/*
 * A LinearLayout subclass whose only constructor is protected and passes null.
 */
package com.dalnenia.newnoreabang.widget;

import android.widget.LinearLayout;

public class EqualizerView extends LinearLayout {

    protected EqualizerView() {
        super(null);
    }
}
