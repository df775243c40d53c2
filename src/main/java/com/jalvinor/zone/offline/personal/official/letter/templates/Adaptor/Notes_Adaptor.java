/*
 * Lists saved notes with delete, edit and copy buttons, and filters them by text. Deleting a row
 * first removes the note from the database through the static DatabaseHelper, then drops it from
 * both the shown list and the full copy and animates the removal. Edit and copy are passed on to
 * the MyClick host. The filter rebuilds the shown list from the full copy on every query. The
 * static context is set by the constructor, and each new holder builds a fresh static myDb from
 * it, so holders must exist before a delete click, which they do once rows are on screen.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.DataBase.DatabaseHelper;
import com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces.MyClick;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Letter_model;
import com.jalvinor.zone.offline.personal.official.letter.templates.R;

import java.util.ArrayList;
import java.util.List;

public class Notes_Adaptor extends RecyclerView.Adapter<Notes_Adaptor.TeamViewHolder> implements Filterable {
    private ArrayList<Letter_model> mItemList;
    private ArrayList<Letter_model> mItemListfull;
    /**
     * Static and overwritten by each new adapter, so every holder builds its DatabaseHelper from
     * the context of the most recently constructed adapter.
     */
    public static Context context;
    MyClick myClick;
    /**
     * Replaced by a new helper each time a holder is constructed, and read by the delete handler
     * of any row.
     */
    public static DatabaseHelper myDb;

    /**
     * mItemList keeps the caller's list by reference, so filtering and deletion also change that
     * list's contents.
     */
    public Notes_Adaptor(ArrayList<Letter_model> arrayList, Context context, MyClick myClick) {
        this.mItemList = arrayList;
        Notes_Adaptor.context = context;
        // mItemListfull is a copy taken at construction, less the notes deleted since, and every
        // filter pass reads from it.
        // mItemList is the list shown, and its contents are replaced by the results.
        mItemListfull = new ArrayList<>(arrayList);
        this.myClick = myClick;
    }


    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notes_alyout, parent, false);
        TeamViewHolder viewHolder = new TeamViewHolder(v);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final TeamViewHolder holder, final int position) {
        final Letter_model currentItem = mItemList.get(position);


        holder.nameofTemplates.setText(currentItem.getTemplate_names());

        holder.deleteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The note text, not its ID, is what deleteData receives; the logged value is
                // whatever deleteData returns.
                String text = String.valueOf(currentItem.getTemplate_names());

                int deleterow = myDb.deleteData(text);
                Log.d("bbb", "delete row " + deleterow);
                // the bound position goes stale once earlier rows have been removed
                int currentPosition = holder.getAdapterPosition();
                mItemList.remove(currentPosition);
                // Removed by object rather than index, because a row's shown position differs from
                // its index in the full list while a filter is on: with "job" showing 2 of 10
                // notes, shown row 0 may be index 7 in the full list.
                mItemListfull.remove(currentItem);
                notifyItemRemoved(currentPosition);

            }
        });

        holder.editCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Edit and copy hand the text, its ID and the live position to the MyClick host.
                myClick.editListener(currentItem.getTemplate_names(), currentItem.getID(), holder.getAdapterPosition());

            }
        });
        holder.copyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myClick.copyText(currentItem.getTemplate_names(), currentItem.getID(), holder.getAdapterPosition());

            }
        });


    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Letter_model> filteredList = new ArrayList<>();

            // A null or empty query restores every note still in the full list.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(mItemListfull);
            } else {
                // The query is lowercased and trimmed but names are only lowercased, so "  Job "
                // becomes "job" and matches "Job offer"; both use the default locale.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (Letter_model item : mItemListfull) {
                    if (item.getTemplate_names().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }


            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling in place keeps the same list object that onBindViewHolder and
            // the delete handler index into.
            mItemList.clear();
            mItemList.addAll((List) results.values);
            // Refreshes every row, since the filtered set can differ from the previous one at any
            // position.
            notifyDataSetChanged();
        }
    };


    public static class TeamViewHolder extends RecyclerView.ViewHolder {
        public TextView nameofTemplates;
        public ImageView imageView;
        public CardView deleteCard;
        public CardView editCard;
        public CardView copyCard;

        public TeamViewHolder(View itemView) {
            super(itemView);

            nameofTemplates = itemView.findViewById(R.id.notes_text_view);
            deleteCard = itemView.findViewById(R.id.delete_note_card);
            editCard = itemView.findViewById(R.id.edit_note_card);
            copyCard = itemView.findViewById(R.id.copycard);

            // Each holder builds a new DatabaseHelper from the static context and stores it in the
            // shared static field.
            myDb = new DatabaseHelper(context);

        }
    }
}
