/*
 * Lists letter template categories by name, with a search filter, and opens Nested_letters when a
 * card is tapped. Two lists cooperate. mItemList is the caller's list; it is what the rows show
 * and what the filter rewrites in place. mItemListfull is a copy taken at construction; every
 * filter pass reads from it, and the index sent with a tap comes from it. A tap passes the
 * category's index in the full list and its displayed name as intent extras.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Letter_model;
import com.jalvinor.zone.offline.personal.official.letter.templates.Nested_letters;
import com.jalvinor.zone.offline.personal.official.letter.templates.R;

import java.util.ArrayList;
import java.util.List;

public class Templat_Adaptor extends RecyclerView.Adapter<Templat_Adaptor.TeamViewHolder> implements Filterable {
    private ArrayList<Letter_model> mItemList;
    Context context;

    public Templat_Adaptor(ArrayList<Letter_model> itemList, Context context) {
        mItemList = itemList;
        this.context = context;
        // Taken once here, so items added to the caller's list later never reach filtering or the
        // index lookup.
        mItemListfull = new ArrayList<>(mItemList);
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.letter_layout, parent, false);

        return new TeamViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, final int position) {
        Log.d("bbb", "onBindViewHolder: ");
        Letter_model currentItem = mItemList.get(position);
        holder.nameofTemplates.setText(currentItem.getTemplate_names());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Nested_letters.class);
                // The category's index in the full list, so a filtered list opens the right one.
                intent.putExtra("position",mItemListfull.indexOf(currentItem));
                // Sends the TextView's text, which is the template name set in this bind.
                intent.putExtra("name",holder.nameofTemplates.getText());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    private ArrayList<Letter_model> mItemListfull;

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Letter_model> mFilteredDataList = new ArrayList<>();
            // A null or empty query restores every item from the full list.
            if (constraint == null || constraint.length() == 0) {
                mFilteredDataList.addAll(mItemListfull);
            } else {
                // Matches case-insensitively by substring: the query is lowercased and trimmed,
                // names are lowercased. For example, " Leave " becomes "leave" and matches "Sick
                // Leave Letter". A query of only spaces trims to "" and matches every name.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Letter_model item : mItemListfull) {
                    if (item.getTemplate_names().toLowerCase().contains(filterPattern)) {
                        mFilteredDataList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = mFilteredDataList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling keeps the same list object that the adapter and the caller
            // hold, instead of swapping in the results list.
            mItemList.clear();
            mItemList.addAll((ArrayList<Letter_model>) results.values);
            notifyDataSetChanged();
        }
    };


    public static class TeamViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameofTemplates;
        public CardView cardView;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            nameofTemplates = itemView.findViewById(R.id.letter_name_text);
            cardView= itemView.findViewById(R.id.adaptor_layout_card);

        }
    }
}
