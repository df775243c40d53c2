/*
 * Lists the files in the LetterTemplates folder on external storage and lets the user open, share,
 * rename or delete each one. The rows come from readFileNames, which fills fileNames; onCreateView
 * copies those names into mItemList for Pdf_Adaptor. The adapter calls back through Pdf_Interface
 * with a file name and row position. Renaming takes two steps: renameFile opens the dialog and
 * stores the source name and position, and the dialog's save button renames the file and updates
 * that row. From API 23 on, listing waits on the storage permission, and names read after the user
 * grants it are added in onRequestPermissionsResult.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvinor.zone.offline.personal.official.letter.templates.Adaptor.Pdf_Adaptor;
import com.jalvinor.zone.offline.personal.official.letter.templates.DataBase.DatabaseHelper;
import com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces.Pdf_Interface;
import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Pdf_Model;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class Pdf_fragment extends Fragment implements Pdf_Interface {

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<Pdf_Model> mItemList;
    ArrayList<String> fileNames = new ArrayList<>();
    Dialog saveAsPdfDialog;
    Button saveBtn, cancelBtn;
    private static final int IMAGE_PICK_CODE = 1000;
    private static final int PERMISSION_CODE = 1001;
    Uri uri;
    /**
     * Row being renamed; set by renameFile and read by the save button, so renameFile must run
     * first.
     */
    int position;
    EditText filename_editbox;
    String sourceFileName;
    String newFileName;
    DatabaseHelper myDb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pdf_fragment, container, false);

        saveAsPdfDialog = new Dialog(getContext());
        saveAsPdfDialog.setContentView(R.layout.save_as_pdf_rename);
        saveAsPdfDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        myDb = new DatabaseHelper(getContext());

        recyclerView = view.findViewById(R.id.pdf_recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        mItemList = new ArrayList<Pdf_Model>();


        saveBtn = saveAsPdfDialog.findViewById(R.id.save_btn);
        cancelBtn = saveAsPdfDialog.findViewById(R.id.cancel_btn);
        filename_editbox = saveAsPdfDialog.findViewById(R.id.filename_editbox);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is taken from the position stored by the last renameFile call.
                Pdf_Model mModel = mItemList.get(position);
                saveAsPdfDialog.cancel();
                String root = Environment.getExternalStorageDirectory() + "/LetterTemplates/";
                newFileName = filename_editbox.getText().toString();
                Log.d("aaa", sourceFileName + "onClick: " + newFileName);

                File from = new File(root, sourceFileName);
                // The box holds the name without its extension, and ".pdf" is added back. For
                // "Leave.pdf", the box shows "Leave", and typing "Leave2" gives "Leave2.pdf". An
                // empty box gives ".pdf".
                File file = new File(root, filename_editbox.getText().toString() + ".pdf");
                // A failed rename leaves the file and its row as they were.
                if (!from.renameTo(file)) {
                    return;
                }
                mModel.setFile_name(filename_editbox.getText().toString() + ".pdf");

                // The row gets the new name only after the file itself was renamed.
                mItemList.set(position, mModel);
                adapter.notifyDataSetChanged();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAsPdfDialog.cancel();
            }
        });
        // Before API 23 the permission is granted at install, so the folder is read at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //check runtime permission
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_DENIED) {
                //permission denied
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                //show popup to request runtime permission
                requestPermissions(permissions, PERMISSION_CODE);

            } else {
                readFileNames();

            }
        } else {
            //system OS is < Marshmallow
            readFileNames();

        }
        // If permission was just requested, readFileNames has not run in this call, so rows come
        // from what fileNames already holds, which is empty on first creation.
        for (int i = 0; i < fileNames.size(); i++) {
            Pdf_Model item = new Pdf_Model(fileNames.get(i));
            mItemList.add(item);
        }
        adapter = new Pdf_Adaptor(mItemList, getContext(), this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE: {
                // An empty grantResults, as when the request is interrupted, is treated as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission from popup granted
                    readFileNames();
                    // onCreateView has already built the rows, so the names read now are added
                    for (String name : fileNames) {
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
        // Only fileNames is refreshed here; mItemList and the adapter are left as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            readFileNames();
        }
    }

    // Collects the names of the files saved in the templates folder.
    private void readFileNames() {
        // Holds names only, not full paths, in place of the names of an earlier call. A missing or
        // unlistable folder leaves the list empty.
        fileNames.clear();
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LetterTemplates");
        String[] files = {};
        if (f.exists()) {
            files = f.list();
        }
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
        // The extension is stripped for editing. For "Leave.pdf" the box shows "Leave".
        String nameWithoutExtension = FilenameUtils.removeExtension(fileName);
        Log.d("ppp", "renameFile: " + nameWithoutExtension);
        filename_editbox.setText(nameWithoutExtension);
        // sourceFileName and position are kept for the save button, which runs later, after the
        // dialog is shown.
        sourceFileName = fileName;
        this.position = position;
    }

    @Override
    public void shareFile(String fileName, int position) {
        // Shares the chosen PDF, with a text link to the app's store page, with any app that
        // handles ACTION_SEND.
        String appPackageName = getContext().getPackageName();
        // Same folder that readFileNames lists, so fileName is looked up where the row came from.
        File file = new File(Environment.getExternalStorageDirectory() + "/LetterTemplates", fileName);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + "com.jalvinor.zone.offline.personal.official.letter.templates");
        // The package name is used as the FileProvider authority, so a provider with that
        // authority must be declared; the read-grant flag lets the receiving app open the content
        // URI.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), appPackageName, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/pdf");
        getContext().startActivity(intent);
    }

    @Override
    public void deleteFile(String fileName, int position) {
        // The toast shows before the delete and whatever it returns.
        Toast.makeText(getContext(), "deleted", Toast.LENGTH_SHORT).show();
        File dir = new File(Environment.getExternalStorageDirectory() + "/LetterTemplates");
        File file = new File(dir, fileName);
        // Only the file is removed; mItemList and the adapter are not changed here.
        boolean deleted = file.delete();
        Log.d("hhh", deleted + "deleteFile: " + position);
    }

    @Override
    public void showFile(String fileName, int position) {
        // The position is not needed to open a file, only its name.
        openPdf(fileName);
    }

    private void openPdf(String fileName) {

        File file = new File(Environment.getExternalStorageDirectory() + "/LetterTemplates/" + fileName);

        // A missing file does nothing, with no message.
        if (file.exists()) {

            // Same authority as in shareFile, so both need the same provider entry.
            Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName(), file);
            Intent objIntent = new Intent(Intent.ACTION_VIEW);
            objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            objIntent.setDataAndType(uri, "application/pdf");

            try {
                // If no installed app can view PDFs, the exception is caught and nothing is shown.
                startActivity(objIntent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
