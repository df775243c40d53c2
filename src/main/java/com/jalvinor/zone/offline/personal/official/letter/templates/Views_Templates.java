/*
 * Activity that lists letter template names from the Templates_name string array through
 * Templat_Adaptor, with a search box and a banner ad. Each change to the query is passed to the
 * adapter's filter. The same change shows the plain-letter card only while the query is empty and
 * shows the close button only while it is not. The add button and the plain-letter card both open
 * PlainLetter_page, and the back icon finishes the activity. The adapter and the close button are
 * created in onCreate before the listeners that use them are registered.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor.Templat_Adaptor;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Letter_model;

import java.util.ArrayList;

public class Views_Templates extends AppCompatActivity {
    private AdView mAdView;
    ImageView addbtn;
    ImageView backbtn;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<Letter_model> mItemList;
    Templat_Adaptor mAdaptor;
    RecyclerView recyclerView;
    SearchView searchView;
    CardView PlainCard;
    TextView searching;
    LinearLayout linearAppBar;
    ImageView btnSearch;
    LinearLayout linearSearchView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_views__templates);

        // Full-screen mode hides the status bar while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //banner ad
        mAdView = findViewById(R.id.adView);
        // A default ad request with no targeting options, loaded once when the activity is
        // created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //add btn
        addbtn = findViewById(R.id.addbtn);
        backbtn = findViewById(R.id.nav_menu);
        searchView = findViewById(R.id.searchView);

        recyclerView = findViewById(R.id.Category_recycleView);
        layoutManager = new LinearLayoutManager(this);
        // Fixed size lets RecyclerView skip relaying out itself when only the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);

        mItemList = new ArrayList<>();
        PlainCard = findViewById(R.id.plain_text_Card);
        String[] array = getResources().getStringArray(R.array.Templates_name);


        // One model per array entry, in resource order, so adapter positions match indexes in
        // Templates_name.
        for (int i = 0; i < array.length; i++) {
            Letter_model letter_model = new Letter_model(array[i]);
            mItemList.add(letter_model);

        }

        mAdaptor = new Templat_Adaptor(mItemList, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdaptor);

        //Color of search view
        searchView.setQueryHint("Search Templates Here");
        // search_src_text and search_close_btn are inner views of the AppCompat SearchView, so
        // these lookups hold only for that widget's layout.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        // Only the colour of the typed query text changes.
        searchEditText.setTextColor(getResources().getColor(R.color.black));

        //Close button
        final ImageView mCloseButton = searchView.findViewById(R.id.search_close_btn);
        mCloseButton.setColorFilter(Color.BLUE);


        // When the search view expands, the close button shows only if a query is already present.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    String query = searchView.getQuery().toString();
                                                    mCloseButton.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);

                                                }
                                            }

        );

        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false lets SearchView perform its default submit action;
                        // filtering already happened while typing.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {

                        mCloseButton.setVisibility(newText.isEmpty() ? View.GONE : View.VISIBLE);
                        try {
                            // Filter.filter runs asynchronously, so the list may update after the
                            // card visibility below changes.
                            mAdaptor.getFilter().filter(newText);

                            // INVISIBLE keeps the card's space in the layout, so the list below
                            // doesn't shift while searching.
                            if (newText.isEmpty()) {
                                PlainCard.setVisibility(View.VISIBLE);
                            } else {
                                PlainCard.setVisibility(View.INVISIBLE);
                            }

                            Log.d("ggg", "onQueryTextChange: " + newText);
                        } catch (NullPointerException e) {
                            Log.d("exex", "onQueryTextChange: Exception " + e);
                        }

                        // Returning false leaves the default query-change behaviour of SearchView
                        // in place.
                        return false;
                    }
                }
        );


        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is shown again just before the activity finishes.
                PlainCard.setVisibility(View.VISIBLE);
                finish();
            }
        });


        addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Views_Templates.this, PlainLetter_page.class);
                startActivity(intent);
            }
        });

        PlainCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Views_Templates.this, PlainLetter_page.class);
                startActivity(intent);
            }
        });


    }


    /**
     * Matching lowercases both sides in the default locale, so "LEAVE" matches "Sick leave
     * letter".
     */
    private void filter(String text) {
        ArrayList<Letter_model> filterList = new ArrayList<>();
        for (Letter_model item : mItemList) {
            if (item.getTemplate_names().toLowerCase().contains(text.toLowerCase())) {
                filterList.add(item);

            }
        }
    }


    @Override
    public void onBackPressed() {
        // The default back behaviour finishes this activity, as the back icon does.
        super.onBackPressed();


    }

}
