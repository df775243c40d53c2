/*
 * Hands a pager exactly two pages, building each fragment new when getItem is asked for it;
 * FragmentPagerAdapter keeps the fragments it gets in the manager and asks again only for a page
 * it does not hold.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvinor.zone.offline.personal.official.letter.templates.Draft_fragment;
import com.jalvinor.zone.offline.personal.official.letter.templates.Pdf_fragment;

/**
 * The two pages of Saved_Templates: page 0 lists the PDFs, page 1 the drafts.
 */
public class CustomPagerAdapter extends FragmentPagerAdapter {

    public CustomPagerAdapter(FragmentManager fragmentManager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach RESUMED; the
        // neighbour page it keeps is held at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 falls to the draft page, so getCount must stay 2 for each
        // position to get its own fragment.
        if (position == 0) {
            return new Pdf_fragment();
        }
        return new Draft_fragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
