/*
 * Adapts two parallel string arrays into list rows, one row per title. getView inflates the noto
 * layout for each call and fills its title and subtitle views from the same index of the two
 * arrays.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvinor.zone.offline.personal.official.letter.templates.R;

public class CustomAdaptor extends BaseAdapter {
    Context context;
    String[] titles;
    String[] subTitles;
    LayoutInflater inflter;

    public CustomAdaptor(Context applicationContext, String[] titles, String[] subTitles) {
        this.context = applicationContext;
        this.titles = titles;
        this.subTitles = subTitles;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The row count comes from titles alone, so subTitles must be at least as long or getView
        // throws for the extra indices.
        return titles.length;
    }  //size of list

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The recycled view passed in is replaced, so every call inflates a new row; with a null
        // root the layout's own root layout params are not applied.
        view = inflter.inflate(R.layout.noto, null); // inflate the layout

        // get the reference of the title and subtitle views


        TextView title = view.findViewById(R.id.title);
        TextView subTitle = view.findViewById(R.id.subTitle);


        // set the text views value

        title.setText(titles[i]);
        subTitle.setText(subTitles[i]);
        return view;
    }
}
