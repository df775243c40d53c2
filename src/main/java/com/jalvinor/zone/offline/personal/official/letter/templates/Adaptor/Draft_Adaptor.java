/*
 * Lists Pdf_Model files as rows with rename, share, delete and open buttons. onCreateViewHolder
 * inflates a row and caches its views in TeamViewHolder. onBindViewHolder shows the file's base
 * name with ".txt" appended and wires each button to the matching Pdf_Interface call, passing the
 * stored file name and the row's position at click time. Delete also removes the entry from the
 * list this adapter holds, which is the caller's own list object.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces.Pdf_Interface;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Pdf_Model;
import com.jalvinor.zone.offline.personal.official.letter.templates.R;

import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class Draft_Adaptor extends RecyclerView.Adapter<Draft_Adaptor.TeamViewHolder> {
    private ArrayList<Pdf_Model> mItemList;
    Context context;
    Pdf_Interface pdf_interface;


    /**
     * The list is kept by reference, so rows removed here also disappear from the caller's list.
     */
    public Draft_Adaptor(ArrayList<Pdf_Model> arrayList, Context context, Pdf_Interface pdf_interface) {
        this.mItemList = arrayList;
        this.context = context;
        this.pdf_interface = pdf_interface;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params; RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.draft_adaptor_layout, parent, false);
        TeamViewHolder viewHolder = new TeamViewHolder(v);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(TeamViewHolder holder, final int position) {
        final Pdf_Model currentItem = mItemList.get(position);
        // removeExtension strips only the last extension, so "notes.backup.pdf" shows as
        // "notes.backup.txt", and a name with no extension just gains ".txt".
        String fn = FilenameUtils.removeExtension(currentItem.getFile_name());
        holder.filename.setText(fn + ".txt");

        // onClick functionality
        holder.rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file name comes from the model captured at bind time, but the position is
                // read when the button is pressed.
                pdf_interface.renameFile(currentItem.getFile_name(), holder.getAdapterPosition());


            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdf_interface.shareFile(currentItem.getFile_name(), holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host deletes the file first. The row is then removed from the list, and only
                // that removal is animated instead of rebinding every row. Every action uses the
                // live position, since the bound one goes stale once an earlier row is removed.
                int currentPosition = holder.getAdapterPosition();
                pdf_interface.deleteFile(currentItem.getFile_name(), currentPosition);
                // Removing by index from mItemList keeps getItemCount in step with the
                // notifyItemRemoved call that follows.
                mItemList.remove(currentPosition);
                notifyItemRemoved(currentPosition);
            }
        });
        holder.file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pdf_interface.showFile(currentItem.getFile_name(), holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count reflects deletions made through the delete button, since those shrink
        // mItemList directly.
        return mItemList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding doesn't search the
     * view tree again.
     */
    public static class TeamViewHolder extends RecyclerView.ViewHolder {
        public TextView filename;
        public CardView rename;
        public CardView share;
        public CardView delete;
        public RelativeLayout file;
        public CardView cardView;

        public TeamViewHolder(View itemView) {
            super(itemView);

            // The name is shown in pdf_file_name, and the remaining lookups find the three action
            // cards and the tappable file area.
            filename = itemView.findViewById(R.id.pdf_file_name);
            rename = itemView.findViewById(R.id.rename_card);
            share = itemView.findViewById(R.id.share_card);
            delete = itemView.findViewById(R.id.delete_card);
            file = itemView.findViewById(R.id.file_layout);

        }
    }
}
