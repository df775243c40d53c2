/*
 * Shows Letter_model template names as tappable cards. Each bind sets the card's text and a click
 * listener that opens Letter_page. The listener passes the row's bound position and the displayed
 * name as extras. The context given to the constructor is the one used to start that activity.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.Letter_page;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Letter_model;
import com.jalvinor.zone.offline.personal.official.letter.templates.R;

import java.util.ArrayList;

public class Nested_Templat_Adaptor extends RecyclerView.Adapter<Nested_Templat_Adaptor.TeamViewHolder> {
    private ArrayList<Letter_model> mItemList;
    Context context;
    int categoryPosition;

    /**
     * categoryPosition is stored at construction; the adapter's own methods shown here don't read
     * it.
     */
    public Nested_Templat_Adaptor(ArrayList<Letter_model> arrayList, Context context, int categoryPosition) {
        this.mItemList = arrayList;
        this.context = context;
        this.categoryPosition = categoryPosition;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nested_letter_layout, parent, false);
        TeamViewHolder viewHolder = new TeamViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TeamViewHolder holder, final int position) {
        // Only the template name is bound, and the card click handler also reads it back from the
        // TextView.
        Letter_model currentItem = mItemList.get(position);

        holder.nameofTemplates.setText(currentItem.getTemplate_names());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pageSetUp returns 0 and the result is discarded before the intent is built.
                pageSetUp();
                // Starting an activity from this context needs an Activity context, or else the
                // FLAG_ACTIVITY_NEW_TASK flag.
                Intent intent = new Intent(context, Letter_page.class);
                // The position is the one captured when the row was bound, an index into
                // mItemList, not the live adapter position.
                intent.putExtra("position", position);
                // getText returns a CharSequence, so this uses the CharSequence overload of
                // putExtra.
                intent.putExtra("name",  holder.nameofTemplates.getText());
                context.startActivity(intent);


            }
        });


    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public static class TeamViewHolder extends RecyclerView.ViewHolder {
        public TextView nameofTemplates;
        public ImageView imageView;
        public CardView cardView;

        public TeamViewHolder(View itemView) {
            super(itemView);

            nameofTemplates = itemView.findViewById(R.id.letter_name_text);
            // imageView is declared but never looked up here, so it stays null.
            cardView = itemView.findViewById(R.id.adaptor_layout_card);

        }

    }

    /**
     * Returns the constant 0 and has no side effects.
     */
    public int pageSetUp() {
        return 0;
    }
}
