/*
 * Shows one row per Pdf_Model with the file name, and turns each row's rename, share, delete and
 * open taps into calls on the Pdf_Interface passed to the constructor. Each call carries the file
 * name and the row's current adapter position. The list passed in is kept by reference, not
 * copied. Delete is the only action that also changes the adapter: it calls back first, then
 * removes the entry from that shared list and notifies the RecyclerView.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces.Pdf_Interface;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Pdf_Model;
import com.jalvinor.zone.offline.personal.official.letter.templates.R;

import java.util.ArrayList;

public class Pdf_Adaptor extends RecyclerView.Adapter<Pdf_Adaptor.TeamViewHolder> {
    /**
     * Same list object the caller passed in, so removals made by the delete handler also shrink
     * the caller's list.
     */
    private ArrayList<Pdf_Model> mItemList;
    Context context;
    Pdf_Interface pdf_interface;

    public Pdf_Adaptor(ArrayList<Pdf_Model> itemList, Context context, Pdf_Interface pdf_interface) {
        mItemList = itemList;
        this.context = context;
        this.pdf_interface = pdf_interface;
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pdf_adaptor_layout, parent, false);

        return new TeamViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, final int position) {
        // The listeners below capture this item, so each reports the name bound here even though
        // they read the position again when tapped.
        final Pdf_Model currentItem = mItemList.get(position);

        holder.filename.setText(currentItem.getFile_name());
        // Every action reports the live position, not the one captured at bind time.
        holder.rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdf_interface.renameFile(currentItem.getFile_name(), holder.getAdapterPosition());
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdf_interface.shareFile(currentItem.getFile_name(), holder.getAdapterPosition());
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position goes stale once earlier rows have been removed
                int currentPosition = holder.getAdapterPosition();
                // Skips the tap while the row is being removed or is no longer bound, so the list
                // is never indexed with -1.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The callback runs while the position still names this file. Removing from the
                // list and then notifying keeps getItemCount and the RecyclerView in step; for
                // example, deleting row 2 of 5 leaves 4 items, and rows 3 and 4 become 2 and 3.
                pdf_interface.deleteFile(currentItem.getFile_name(), currentPosition);
                mItemList.remove(currentPosition);
                notifyItemRemoved(currentPosition);
            }
        });

        holder.file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdf_interface.showFile(currentItem.getFile_name(), holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }


    public static class TeamViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView filename;
        public CardView rename;
        public CardView share;
        public CardView delete;
        public RelativeLayout file;

        /**
         * Looks up the row's views once per inflated layout, so each bind only sets text and
         * listeners.
         */
        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            filename = itemView.findViewById(R.id.pdf_file_name);
            rename = itemView.findViewById(R.id.rename_card);
            share = itemView.findViewById(R.id.share_card);
            delete = itemView.findViewById(R.id.delete_card);
            file = itemView.findViewById(R.id.file_layout);
        }
    }
}
