/*
 * Shows Notification_Model rows numbered from 1, with title, description, date, time and a
 * selection checkbox. A long press on any row sets the static isVisisble flag and rebinds every
 * row so all checkboxes appear, then tells the host through showCheckBox(true). Checking a box
 * sets the model's check flag and appends the row's bound position to the static deletePosition
 * list. Unchecking clears the flag but leaves that list as it is. Both static fields are shared by
 * every instance and outlive the adapter.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces.Notificaiton_Interface;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Notification_Model;
import com.jalvinor.zone.offline.personal.official.letter.templates.R;

import java.util.ArrayList;

public class Notification_Adaptor extends RecyclerView.Adapter<Notification_Adaptor.TeamViewHolder> {
    private ArrayList<Notification_Model> mItemList;
    Context context;
    /**
     * Positions are appended on each check and never removed here, so checking row 2, unchecking
     * it and checking it again leaves [2, 2].
     */
    public static ArrayList<Integer> deletePosition = new ArrayList<>();
    Notificaiton_Interface notificaiton_interface;
    /**
     * Read on every bind to choose checkbox visibility; in the code shown only the long-press
     * handler writes it, setting it to true.
     */
    public static boolean isVisisble;
    int name;

    public Notification_Adaptor(ArrayList<Notification_Model> arrayList, Context context, Notificaiton_Interface notificaiton_interface) {
        this.mItemList = arrayList;
        this.context = context;
        this.notificaiton_interface = notificaiton_interface;
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.noto, parent, false);
        TeamViewHolder viewHolder = new TeamViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TeamViewHolder holder, final int position) {
        final Notification_Model currentItem = mItemList.get(position);

        // Row numbers are 1-based bound positions: position 0 shows "1", position 4 shows "5".
        String s = String.valueOf(position + 1);
        holder.number.setText(s);
        holder.title.setText(currentItem.getTitle());
        holder.description.setText(currentItem.getDescription());
        holder.date.setText(currentItem.getDate());
        holder.time.setText(currentItem.getTime());
        // The checked state is set from the model on every bind because holders are reused across
        // rows. The listener of the row bound before is dropped first, so that row keeps its flag.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The box mirrors the model's flag, so a reused holder shows this row's state rather than
        // the previous row's.
        if (currentItem.isCheck()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The bound position captured at bind time is what gets logged and added to
                // deletePosition.
                if (isChecked) {
                    Log.d("ppp", position + "onBindViewHolder: ");
                    currentItem.setCheck(true);

                    deletePosition.add(position);
                } else {
                    Log.d("ppp", position + "onBindViewHolder: ");
                    currentItem.setCheck(false);

                }

            }
        });

        // GONE rather than INVISIBLE, so a hidden checkbox takes no space in the row.
        if (isVisisble) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }


        holder.notificationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The flag is set before notifyDataSetChanged so the rebind shows checkboxes on
                // every row, not just the one pressed.
                isVisisble = true;
                notifyDataSetChanged();
                notificaiton_interface.showCheckBox(true);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public static class TeamViewHolder extends RecyclerView.ViewHolder {
        public TextView number;
        public TextView title;
        public TextView description;
        public TextView date;
        public TextView time;
        public ImageView imageView;
        public CardView cardView;
        public CheckBox checkBox;
        LinearLayout notificationLayout;

        public TeamViewHolder(View itemView) {
            super(itemView);

            number = itemView.findViewById(R.id.textNumber);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.subTitle);
            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);
            // The checkbox and the long-press target are found by their IDs in the noto layout.
            checkBox = itemView.findViewById(R.id.cehck_box);
            notificationLayout = itemView.findViewById(R.id.notificationLayout);

        }
    }

    /**
     * Returns the constant 0 and has no side effects.
     */
    public int pageSetUp() {
        return 0;
    }
}
