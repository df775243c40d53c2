// Stand-in for the ad service's banner view (not the real library): an empty view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing: no ad is requested or shown. */
    public void loadAd(AdRequest request) {
    }
}
