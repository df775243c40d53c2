// Stand-in for the ad service's banner view (not the real library): an empty FrameLayout that shows no ad
// and, having no child, measures to no height under wrap_content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing: no ad is requested or shown. */
    public void loadAd(AdRequest request) {
    }
}
