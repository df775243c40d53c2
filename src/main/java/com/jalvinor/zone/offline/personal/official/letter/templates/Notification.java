/*
 * Shows the notifications stored in the database as a list, with a mode for picking several and
 * deleting them. onCreate loads every row into mItemList, hands that same list to
 * Notification_Adaptor, and sets up a check-all box and a delete icon. Selection mode lives in the
 * adapter's static flag isVisisble, which this activity, the adapter and the back button all read
 * and flip. The delete icon first turns the mode on; once a row is checked it opens a confirm
 * dialog, and yesMethod then deletes the checked rows, leaves the mode and reloads the list.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor.Notification_Adaptor;
import com.jalvinor.zone.offline.personal.official.letter.templates.DataBase.DatabaseHelper;
import com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces.Notificaiton_Interface;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Notification_Model;

import java.util.ArrayList;

public class Notification extends AppCompatActivity implements Notificaiton_Interface {
    /**
     * Shared with the adapter, so rows are changed in place and then the adapter is notified,
     * never replaced by a new list.
     */
    ArrayList<Notification_Model> mItemList;
    RecyclerView recyclerView;
    /**
     * Confirm dialog built once in onCreate, opened from the delete icon and closed by noMethod or
     * yesMethod.
     */
    Dialog deltetDialog;
    ImageView delete_image;
    CheckBox selected_image;
    DatabaseHelper myDb;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        deltetDialog = new Dialog(Notification.this);
        deltetDialog.setContentView(R.layout.delete_notification);
        // Layout size is set after the content view so the dialog spans the screen width but only
        // the height its content needs.
        deltetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        delete_image=findViewById(R.id.delete_image);
        selected_image=findViewById(R.id.selected_image);
        myDb = new DatabaseHelper(Notification.this);
        recyclerView = findViewById(R.id.notification_recyclerview);
        layoutManager = new LinearLayoutManager(Notification.this);
        recyclerView.setHasFixedSize(true);
        mItemList = new ArrayList<Notification_Model>();
        // Columns are read by position, so this relies on the query's column order: 0 id, 1 title,
        // 2 model, 3 date, 4 time.
        Cursor data = myDb.getAllDataNotification();
        // An empty table returns here, before the adapter and both listeners below are attached.
        if (data.getCount() == 0) {
            data.close();
            return;
        } else {
            if (data.moveToFirst()) {
                do {
                    int id = data.getInt(0);
                    String title = data.getString(1);
                    String model = data.getString(2);
                    String date = data.getString(3);
                    String time = data.getString(4);
                    // Every loaded row starts unchecked.
                    Notification_Model item = new Notification_Model(id,title,model,date,time,false);
                    mItemList.add(item);
                } while (data.moveToNext());
            }
        }
        data.close();

        adapter = new Notification_Adaptor(mItemList, Notification.this,Notification.this );
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Check-all box: sets every row's check to match the box, then redraws all rows.
        selected_image.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    for(Notification_Model model : mItemList){
                        model.setCheck(true);
                    }
                }
                else {
                    for(Notification_Model model : mItemList){
                        model.setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Two-step delete: the first tap turns on selection mode and shows the check-all box;
        // later taps open the dialog only when at least one row is checked, and do nothing
        // otherwise.
        delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Notification_Adaptor.isVisisble){
                    boolean isselected=false;
                    for(Notification_Model model : mItemList){
                        if(model.isCheck()){
                            isselected=true;
                            break;
                        }
                    }
                      if (isselected){
                          deltetDialog.show();
                      }
                }
                else {
                    // isVisisble is static, so the adapter sees this change when the rows are
                    // rebound by the notify call below.
                    Notification_Adaptor.isVisisble=true;
                    adapter.notifyDataSetChanged();
                    selected_image.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * The View parameter fits Android's signature for a click handler named in a layout; checked
     * rows stay checked when the dialog is cancelled.
     */
    public void noMethod(View view) {
        deltetDialog.cancel();
    }

    /**
     * Deletes each checked row by id, passed as text. If ids 3, 5 and 8 are listed and only 5 is
     * checked, deletenoti("5") runs and the reload shows 3 and 8, both unchecked.
     */
    public void yesMethod(View view) {
        deltetDialog.cancel();
         for(Notification_Model model : mItemList){
             if(model.isCheck()){
                 int id=model.getId();
              myDb.deletenoti(String.valueOf(id));
             }
         }
        // Removal notices use the positions held in the adapter's static deletePosition list, not
        // the ids deleted above.
        for (int i = 0; i < Notification_Adaptor.deletePosition.size(); i++) {
            adapter.notifyItemRemoved(Notification_Adaptor.deletePosition.get(i));
        }
        if(Notification_Adaptor.isVisisble){
            Notification_Adaptor.isVisisble=false;
            adapter.notifyDataSetChanged();
            selected_image.setVisibility(View.GONE);
            // Cleared before the reload so the rows are not added a second time.
            mItemList.clear();
            Cursor data = myDb.getAllDataNotification();
            if (data.getCount() == 0) {
                data.close();
                return;
            } else {
                if (data.moveToFirst()) {
                    do {
                        int id = data.getInt(0);
                        String title = data.getString(1);
                        String model = data.getString(2);
                        String date = data.getString(3);
                        String time = data.getString(4);
                        Notification_Model item = new Notification_Model(id,title,model,date,time,false);
                        mItemList.add(item);
                    } while (data.moveToNext());
                    // Setting the same adapter again makes the RecyclerView rebind every row from
                    // the reloaded list.
                    recyclerView.setAdapter(adapter);
                }
            }
            data.close();
        }
    }

    /**
     * GONE, unlike INVISIBLE, also frees the space the box took.
     */
    @Override
    public void showCheckBox(boolean isVisible) {
        if(isVisible){
            selected_image.setVisibility(View.VISIBLE);
        }else {
            selected_image.setVisibility(View.GONE);
        }
    }

    /**
     * While selection mode is on, back only leaves the mode, keeping each row's check state;
     * otherwise it closes the screen as usual.
     */
    @Override
    public void onBackPressed() {
        if(Notification_Adaptor.isVisisble){
            Notification_Adaptor.isVisisble=false;
            adapter.notifyDataSetChanged();
            selected_image.setVisibility(View.GONE);
        }
        else {
            super.onBackPressed();
        }
    }
}
