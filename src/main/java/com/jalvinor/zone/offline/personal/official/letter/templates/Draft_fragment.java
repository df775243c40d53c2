/*
 * Lists the files in the ExampleTemplatesDrafts folder on external storage and lets the user open,
 * rename, share or delete them. These four actions are the Pdf_Interface methods this fragment
 * implements, and it passes itself to Draft_Adaptor. readFileNames fills fileNames from the
 * folder. onCreateView then turns those names into Pdf_Model rows in mItemList, the list the
 * adapter shows, or the permission callback does it when write access first had to be asked for.
 * Renaming uses a dialog built once in onCreateView: renameFile records the chosen file and
 * position, and the dialog's save button reads them later.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor.Draft_Adaptor;
import com.jalvinor.zone.offline.personal.official.letter.templates.DataBase.DatabaseHelper;
import com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces.Pdf_Interface;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Pdf_Model;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class Draft_fragment extends Fragment implements Pdf_Interface{
    private static final int IMAGE_PICK_CODE = 1000;
    /**
     * This request code ties the requestPermissions call in onCreateView to its case in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE = 1001;
    /**
     * Holds bare file names with no folder path. readFileNames clears and refills it on each call.
     */
    ArrayList<String> fileNames = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * The adapter is given this same list object, so rows set or added here show after
     * notifyDataSetChanged.
     */
    ArrayList<Pdf_Model> mItemList;
    RecyclerView.Adapter adapter;
    Dialog saveAsPdfDialog;
    DatabaseHelper myDb;
    Button saveBtn, cancelBtn;
    EditText filename_editbox;
    /**
     * renameFile sets these two fields, and the save button reads them. They keep their values
     * between renames.
     */
    String selectedFileName;
    String newFileName;
    int selectedPosition;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.draft_fragment, container, false);
        // The dialog is built once for each created view and reused for every rename. Its buttons
        // and edit box are looked up inside it, not in the fragment's layout.
        saveAsPdfDialog = new Dialog(getContext());
        saveAsPdfDialog.setContentView(R.layout.save_as_pdf_rename);
        saveAsPdfDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        myDb = new DatabaseHelper(getContext());
        recyclerView = view.findViewById(R.id.draft_recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        mItemList = new ArrayList<>();
        saveBtn = saveAsPdfDialog.findViewById(R.id.save_btn);
        cancelBtn = saveAsPdfDialog.findViewById(R.id.cancel_btn);
        filename_editbox = saveAsPdfDialog.findViewById(R.id.filename_editbox);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedPosition must still index a row of mItemList. A stale position beyond
                // its size makes get throw IndexOutOfBoundsException.
                Pdf_Model selectedItem = mItemList.get(selectedPosition);
                saveAsPdfDialog.cancel();
                String root = Environment.getExternalStorageDirectory()+"/ExampleTemplatesDrafts/";
                newFileName = filename_editbox.getText().toString();
                Log.d("aaa",selectedFileName +"onClick: "+ newFileName);
                File from = new File(root,selectedFileName);
                // The new name always ends in ".txt", whatever the old extension was. For example,
                // "Letter.pdf" appears as "Letter" in the box, and after editing it to "Job" it is
                // saved as "Job.txt".
                File to = new File(root,filename_editbox.getText().toString()+".txt");
                // A failed rename leaves the file and its row as they were.
                if (!from.renameTo(to)) {
                    return;
                }
                // The row's name changes only after the file on disk has been renamed, so the list
                // matches the folder.
                selectedItem.setFile_name(filename_editbox.getText().toString()+".txt");
                mItemList.set(selectedPosition,selectedItem);
                adapter.notifyDataSetChanged();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAsPdfDialog.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When access is denied, readFileNames is not called now and fileNames stays empty.
            // The loop below then adds no rows, and the adapter starts empty until the permission
            // result arrives.
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                //permission denied
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                //show popup to request runtime permission
                requestPermissions(permission, PERMISSION_CODE);
            }
            else{
                //permission already granted
                readFileNames();
            }
        }
        else{
            //system os is less then marshmallow
            readFileNames();
        }

        // This must run after the folder read above, so the names collected in fileNames
        // become rows before the adapter is created.
        for (int i = 0 ; i <fileNames.size();i++){
            Pdf_Model pdfModel = new Pdf_Model(fileNames.get(i));
            mItemList.add(pdfModel);
        }
        // The fragment passes itself to the adapter, so presses on a row come back to renameFile,
        // shareFile, deleteFile or showFile.
        adapter = new Draft_Adaptor(mItemList,getContext(),this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return view;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE: {
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission from popup granted
                    readFileNames();
                    // onCreateView has already built the rows, so the names read now are added
                    for (String name : fileNames) {
                        // For example, if the folder holds "a.txt" and "b.txt", onCreateView built
                        // no rows, and these two rows are added here.
                        mItemList.add(new Pdf_Model(name));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    //permission from popup denied
                    Toast.makeText(getContext(), "Permission denied....!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            readFileNames();
        }
    }
    /**
     * Fills fileNames with the bare name of every entry in the drafts folder, in place
     * of the names of an earlier call. A missing or unlistable folder leaves it empty.
     */
    private void readFileNames() {
        fileNames.clear();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "ExampleTemplatesDrafts";
        File directory = new File(path);
        String[] files = new String[0];
        if (directory.exists()) {
            files = directory.list();
        }
        // Each entry is a bare name, so callers rebuild the full path by joining it with the same
        // folder.
        for (int i = 0; files != null && i < files.length; i++) {
            fileNames.add(files[i]);
        }
        if (!fileNames.isEmpty()) {
            for (int i = 0; i < fileNames.size(); i++) {
                Log.d("aaa", "readFileNames: " + fileNames.get(i));
            }
        }
    }

    @Override
    public void renameFile(String fileName, int position) {
        saveAsPdfDialog.show();
        // removeExtension drops only the last extension, so "my.letter.txt" is shown as
        // "my.letter".
        String filenamewithoutExtension = FilenameUtils.removeExtension(fileName);
        filename_editbox.setText(filenamewithoutExtension);
        // show does not block, so these fields are set before the user can press save.
        selectedFileName = fileName;
        selectedPosition = position;
    }

    @Override
    public void shareFile(String fileName, int position) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares the chosen draft, a PDF, with a text link to the app's store page.
        File file = new File(Environment.getExternalStorageDirectory() + "/ExampleTemplatesDrafts", fileName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=com.jalvinor.zone.offline.personal.official.letter.templates");
        // The authority passed is the package name. It must match the FileProvider declared for
        // this app, and the file must sit under one of its configured paths, or getUriForFile
        // throws IllegalArgumentException.
        sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), getContext().getPackageName(), file));
        // The receiving app can read the content URI only because of this grant.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType("application/pdf");
        // This starts the intent directly, with no chooser. startActivity throws
        // ActivityNotFoundException if no app accepts the send.
        getContext().startActivity(sendIntent);
    }

    @Override
    public void deleteFile(String fileName, int position) {
        Toast.makeText(getContext(), "deleted", Toast.LENGTH_SHORT).show();
        String root=Environment.getExternalStorageDirectory()+"/ExampleTemplatesDrafts";
        // The path is built from the same folder and bare name that readFileNames listed.
        File file = new File(root,fileName);
        file.delete();
    }

    @Override
    public void showFile(String fileName, int position) {
        Intent intent = new Intent(getContext(), PlainLetter_page.class);
        // Only the bare file name is passed under "LetterName", not the folder path.
        intent.putExtra("LetterName", fileName);
        startActivity(intent);
    }

}
