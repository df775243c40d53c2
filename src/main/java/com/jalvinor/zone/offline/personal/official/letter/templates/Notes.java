/*
 * Keeps a list of text notes stored through DatabaseHelper and shows them with Notes_Adaptor.
 * onCreate reads every stored row into mItemList before the adapter is built. The same full-screen
 * dialog handles both adding and editing. Its save button either inserts a new row and appends it,
 * or updates a row by id and replaces the item at its list position. The adapter receives this
 * activity as its MyClick, which is how the edit and copy callbacks reach this class. The copy
 * callback keeps the chosen text in a private SharedPreferences entry.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor.Notes_Adaptor;
import com.jalvinor.zone.offline.personal.official.letter.templates.DataBase.DatabaseHelper;
import com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces.MyClick;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Letter_model;

import java.util.ArrayList;

public class Notes extends AppCompatActivity implements MyClick {

    Toolbar toolbar;
    FloatingActionButton add_Btn;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Notes_Adaptor adapter;
    Dialog notesDialog;
    ArrayList<Letter_model> mItemList;
    EditText note_edit_text;
    DatabaseHelper myDb;
    Button saveButton;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    String copyText;
    int update;
    ArrayList<String> list  = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        toolbar = findViewById(R.id.nesstedToolbar);
        myDb = new DatabaseHelper(this);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle("Notes");
        // The editor is created once here and reused by copyText.
        pref = getSharedPreferences("MyPref",MODE_PRIVATE);
        editor = pref.edit();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView =  findViewById(R.id.notes_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        mItemList = new ArrayList<>();
        // Notes are loaded before the adapter is created, so the adapter starts out holding every
        // stored note.
        gettingNotesText();

        adapter = new Notes_Adaptor(mItemList,this,this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The View parameter is the signature Android requires for click handlers declared in layout
     * XML. This handler opens the dialog in insert mode.
     */
    public void addButton(View view) {
        dialogMethod(false,0,0);
    }

    /**
     * This handler relies on dialogMethod having already created notesDialog.
     */
    public void notesCancelButton(View view) {
        notesDialog.cancel();
    }

    /**
     * After a successful insert, getLastId supplies the new row's id, which lets later edits
     * update that same row. The list then scrolls to the last index, so with five notes it scrolls
     * to position 4.
     */
    public void notesSaveButton(){
        String text = note_edit_text.getText().toString();

        if (myDb.insertData(text)){
            Toast.makeText(Notes.this,"Successfully",Toast.LENGTH_SHORT).show();
           int id = myDb.getLastId();
            Letter_model letter_model = new Letter_model(text,id);
            mItemList.add(letter_model);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            Log.d("aaa", "notesSaveButton: "+ id);
        }
        else
            Toast.makeText(Notes.this,"Not Success",Toast.LENGTH_SHORT).show();
        notesDialog.cancel();
    }
    public void gettingNotesText(){
        // Each row is read with column 0 as the id and column 1 as the text. An empty result
        // closes the cursor and leaves mItemList empty.
        Cursor cursor = myDb.getAllData();
        if (cursor.getCount() == 0) {
            cursor.close();
            return;
        }
        if (cursor.moveToFirst()){
            do {
                String text = cursor.getString(1);
                int id = cursor.getInt(0);
                Log.d("ttt", "gettingNotesText: "+ text);
                Letter_model letter_model = new Letter_model(text,id);
                mItemList.add(letter_model);
            }while (cursor.moveToNext());
            Log.d("ttt", "gettingNotesText: "+ list.size());
        }
        cursor.close();

    }
    /**
     * Every call builds a new Dialog and overwrites notesDialog and note_edit_text. When update is
     * true, the given id selects the database row and position selects the list item to replace.
     * When it is false, the id and position are ignored.
     */
    public void dialogMethod(final boolean update, final int id,final int position){
        notesDialog = new Dialog(Notes.this);
        notesDialog.setContentView(R.layout.note_dialog);
        notesDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        note_edit_text = notesDialog.findViewById(R.id.note_edit_text);
        saveButton = notesDialog.findViewById(R.id.save_btn);
        notesDialog.show();
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (update){
                    myDb.updateData(String.valueOf(id),note_edit_text.getText().toString());
                    Letter_model letter_model = new Letter_model(note_edit_text.getText().toString(),id);
                    // The position must still be this note's current index in mItemList when the
                    // dialog is saved.
                    mItemList.set(position,letter_model);
                    adapter.notifyItemChanged(position);
                    notesDialog.cancel();
                    Toast.makeText(Notes.this,"Updated",Toast.LENGTH_SHORT).show();

                }
                else {

                    notesSaveButton();
                    notesDialog.cancel();
                    Toast.makeText(Notes.this,"Inserted",Toast.LENGTH_SHORT).show();
                }



            }
        });
    }
    @Override
    public void editListener(String text,int id,int position) {
        update = 1;
        dialogMethod(true,id,position);
        note_edit_text.setText(text);

    }

    @Override
    public void copyText(String text,int id,int position) {
        copyText  = pref.getString("copy",text);
        editor.putString("copy",text);
        editor.apply();
    }

}
