/*
 * Shows saved PDFs and drafts as two pages of a ViewPager backed by CustomPagerAdapter, with a
 * banner ad and a custom two-item tab row. Swiping pages and tapping tabs both end in
 * pdfTabSelected or draftTabSelected. These move the pager and show the underline image under the
 * active tab. The screen opens on the draft tab.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor.CustomPagerAdapter;

public class Saved_Templates extends AppCompatActivity implements View.OnClickListener {

    /**
     * These values are the pager positions of the two pages, and onPageSelected and the tab
     * helpers rely on that.
     */
    static final int PDF_TAB = 0;
    static final int DRAFT_TAB = 1;
    private AdView mAdView;
    CustomPagerAdapter customPagerAdapter;
    int viewpagerNumber;
    /**
     * These views are public and static so other classes can reach them. initView assigns only
     * tabsLayout and linearAppBar among them.
     */
    public static LinearLayout tabsLayout, linearVideos, linearSearchView, linearAppBar, drawer_main_layout;
    ImageView backimage, pdf_line, draft_line;
    ViewPager viewPager;
    RelativeLayout linearApps, linearPics;
    NavigationView nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved__templates);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //Initializing the mViewPager

        customPagerAdapter = new CustomPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(customPagerAdapter);
        // Keeps every page but the visible one alive, with a minimum of 1. With two pages this
        // gives 1, so neither fragment is destroyed when switching tabs.
        int getLimit = customPagerAdapter.getCount() > 1 ? customPagerAdapter.getCount() - 1 : 1;
        viewPager.setOffscreenPageLimit(getLimit);
        Log.d("sss", "onCreate: " + getLimit);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Positions other than the two tab constants are ignored. viewpagerNumber records
                // the last selected tab, but nothing in this class reads it.
                switch (i) {
                    case PDF_TAB:
                        pdfTabSelected();
                        viewpagerNumber = i;
                        break;
                    case DRAFT_TAB:
                        draftTabSelected();
                        viewpagerNumber = i;
                        break;


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The current item is 0 right after setAdapter, so this check always holds here and the
        // screen starts on drafts.
        if (viewPager.getCurrentItem() == PDF_TAB) {


            draftTabSelected();
        }
        backimage.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onClick(View s) {

        // Tapping a tab routes to the same helpers as swiping, so the pager and underline stay in
        // step.
        switch (s.getId()) {


            case R.id.linearApps:
                pdfTabSelected();
                break;

            case R.id.linearPics:
                draftTabSelected();
                break;
        }
    }

    /**
     * Sets the pager first and then shows only this tab's underline. draftTabSelected does the
     * mirror image.
     */
    private void pdfTabSelected() {
        viewPager.setCurrentItem(PDF_TAB);
        pdf_line.setVisibility(View.VISIBLE);
        draft_line.setVisibility(View.INVISIBLE);
    }


    private void draftTabSelected() {
        viewPager.setCurrentItem(DRAFT_TAB);
        pdf_line.setVisibility(View.INVISIBLE);
        draft_line.setVisibility(View.VISIBLE);
    }


    private void initView() {
        viewPager = findViewById(R.id.viewpager);
        linearAppBar = findViewById(R.id.linearAppBar);
        pdf_line = findViewById(R.id.pdf_line_image);
        draft_line = findViewById(R.id.draft_line_image);

        tabsLayout = findViewById(R.id.tabs);
        linearApps = findViewById(R.id.linearApps);
        linearPics = findViewById(R.id.linearPics);
        backimage = findViewById(R.id.nav_menu);

        // The activity is the listener for both tabs, and onClick tells them apart by view id.
        linearApps.setOnClickListener(this);
        linearPics.setOnClickListener(this);

    }
}
