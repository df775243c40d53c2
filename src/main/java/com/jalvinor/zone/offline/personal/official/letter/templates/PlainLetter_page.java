/*
 * Runs a rich-text letter editor inside a WebView that loads editor.html from the app's assets,
 * and drives it by loading "javascript:" URLs that call functions defined in that page. When the
 * launching intent carries a LetterName extra, onCreate installs a page-finished hook that reads
 * that PDF draft with iText and passes its text to the page's readTextFile. initializaiton must
 * run before any of the View-taking handlers, because they all use the dialogs, cards and WebView
 * it finds. Saving goes through one shared file-name dialog. Its title text decides whether the
 * page is printed into LetterTemplates or into ExampleTemplatesDrafts, the folder that drafts are
 * reopened from.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.jalvinor.zone.offline.personal.official.letter.templates.utils.PdfPrint;
import com.jalvinor.zone.offline.personal.official.letter.templates.utils.UtilClass;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.BufferedReader;
import java.io.File;
import java.util.Scanner;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;

public class PlainLetter_page extends AppCompatActivity {

    /**
     * Collects the text of every page read by setTextInEditText. It is only ever appended to, and
     * nothing in this class clears it.
     */
    String parsedText="";
    String comingFileName;
    private WebView webView;
    BufferedReader reader = null;
    /**
     * Holds the seek bar's progress from the last time the user lifted their finger, kept across
     * openings of the size dialog. It stays at 0 until the bar is first released.
     */
    int textSizeValue;
    CardView defaultCard, sansSerifCard, aldrichCard, casualCard, cursiveCard, architectCard, monospaceCard, arielCard, alfaCard;
    LineColorPicker colorPicker;
    /**
     * Each dialog is created and given its layout once, in initializaiton, then shown and
     * cancelled repeatedly rather than rebuilt.
     */
    Dialog styleDialog, sizeDialog, quitDialog, saveDialog, colorDialog, saveAsPdfDialog;
    TextInputLayout textInputLayout;
    EditText filename_edit;
    TextView saveDialogTitile, colorOk, colorCancel;
    RelativeLayout colorBackground;
    UtilClass utilClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_letter_page);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getStringExtra returns null when the activity is started without a LetterName extra, for
        // example from a plain new-letter entry.
        comingFileName=getIntent().getStringExtra("LetterName");
        Toast.makeText(this,""+comingFileName,Toast.LENGTH_SHORT).show();

        initializaiton();



        // Only in this branch is the plain WebViewClient from initializaiton replaced. Without a
        // name, the editor opens empty.
        if (comingFileName!="" && comingFileName!=null) {
            Log.d("nnn", "drafted" + comingFileName);

        // The draft can only be injected after editor.html has finished loading, because
        // readTextFile is defined by that page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {


                // Drafts are read from the same ExampleTemplatesDrafts folder that
                // createWebPrintJobText writes to.
                File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleTemplatesDrafts/" + comingFileName);
                // The absolute path is passed as text, because PdfReader in setTextInEditText
                // opens the file by path.
                setTextInEditText(String.valueOf(directory));

            }
        });
        }else {
            Log.d("nnn", "no" + comingFileName);
        }
    }


    /*Initializing viewa*/

    public void initializaiton() {
        // Every dialog gets its content view here, so that the later findViewById calls on the
        // dialogs have views to return.
        utilClass = new UtilClass(this);

        saveAsPdfDialog = new Dialog(this);
        saveDialog = new Dialog(this);
        quitDialog = new Dialog(this);
        sizeDialog = new Dialog(this);
        colorDialog = new Dialog(this);
        styleDialog = new Dialog(this);
        styleDialog.setContentView(R.layout.font_layout);
        colorDialog.setContentView(R.layout.color_piker_accent);
        sizeDialog.setContentView(R.layout.size_layout);
        quitDialog.setContentView(R.layout.close_layout);
        saveDialog.setContentView(R.layout.save_layout);
        saveAsPdfDialog.setContentView(R.layout.save_as_pdf);
        // The name box and title belong to saveAsPdfDialog, which serves both the PDF save and the
        // draft save.
        filename_edit = saveAsPdfDialog.findViewById(R.id.filename_editbox);

        textInputLayout = saveAsPdfDialog.findViewById(R.id.filename_editbox_layout);
        // These dialogs fill the width, and their height fits the content.
        saveAsPdfDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        saveDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        quitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        saveDialogTitile = saveAsPdfDialog.findViewById(R.id.title);

        // The nine font cards are found once here. styleMethod attaches their click listeners each
        // time it is opened.
        defaultCard =  styleDialog.findViewById(R.id.defaultCard);
        sansSerifCard =  styleDialog.findViewById(R.id.sansSerifCard);
        aldrichCard =  styleDialog.findViewById(R.id.aldrichCard);
        casualCard =  styleDialog.findViewById(R.id.casualCard);
        cursiveCard =  styleDialog.findViewById(R.id.cursiveCard);
        architectCard =  styleDialog.findViewById(R.id.architectCard);
        monospaceCard =  styleDialog.findViewById(R.id.monospaceCard);
        arielCard =  styleDialog.findViewById(R.id.arielCard);
        alfaCard =  styleDialog.findViewById(R.id.alfaCard);

        // The plain WebViewClient keeps page loads inside this WebView. JavaScript must be enabled
        // for the javascript: URLs used by every formatting handler to run.
        webView =  findViewById(R.id.webviewplain);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setUserAgentString("Android");
        webView.loadUrl("file:///android_asset/editor.html");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);


    }

    /**
     * Returns 13 colours in a fixed order, which become the palette of the colour picker in
     * colorMethod.
     */
    static public int[] getAccentColors(Context context) {
        return new int[]{
                ContextCompat.getColor(context, R.color.md_red_500),
                ContextCompat.getColor(context, R.color.md_purple_500),
                ContextCompat.getColor(context, R.color.md_deep_purple_500),
                ContextCompat.getColor(context, R.color.md_blue_500),
                ContextCompat.getColor(context, R.color.md_light_blue_500),
                ContextCompat.getColor(context, R.color.md_cyan_500),
                ContextCompat.getColor(context, R.color.md_teal_500),
                ContextCompat.getColor(context, R.color.md_green_500),
                ContextCompat.getColor(context, R.color.md_yellow_500),
                ContextCompat.getColor(context, R.color.md_orange_500),
                ContextCompat.getColor(context, R.color.md_deep_orange_500),
                ContextCompat.getColor(context, R.color.md_brown_500),
                ContextCompat.getColor(context, R.color.md_blue_grey_500),
        };
    }
    /**
     * Page numbers in iText start at 1, hence i+1. Each page's trimmed text is followed by a
     * newline. Each line is then escaped, backslashes first, because escaping quotes first would
     * let the backslash added before a quote be doubled and end the JavaScript string early. Lines
     * are joined with the two characters backslash and n, so the URL holds one line. For example,
     * pages "It's me" and "Bye" become readTextFile(' \nIt\'s me\nBye\n\n\n\n\n\n').
     */
    public void setTextInEditText(final String path) {


        PdfReader reader = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            reader = new PdfReader(path);
            int n = reader.getNumberOfPages();
            for (int i = 0; i <n ; i++) {
                parsedText   = parsedText+ PdfTextExtractor.getTextFromPage(reader, i+1).trim()+"\n"; //Extracting the content from the different pages
            }
            Scanner scanner = new Scanner(parsedText);
            while (scanner.hasNextLine()) {
                // Escape backslashes and quotes for the JavaScript string literal
                String line = scanner.nextLine().replace("\\", "\\\\").replace("'", "\\'");
                stringBuilder.append(line + "\\n");
            }
            webView.loadUrl("javascript:readTextFile(' \\n" + stringBuilder + "\\n\\n\\n\\n\\n')");



        } catch (Exception e) {
            // Any failure, such as a missing or unreadable file, is printed and told to the user,
            // and the editor keeps whatever it already shows.
            System.out.println(e);
            Toast.makeText(this, "The draft could not be read", Toast.LENGTH_SHORT).show();

        } finally {
            if (reader != null) {
                // Closing here releases the reader whether or not extraction succeeded. The null
                // check covers a failure inside the PdfReader constructor.
                reader.close();
            }
        }
    }



    /*Click events for different formatting Actiivties*/

    public void undoMethod(View view) {
        // Like the other toolbar handlers, this calls one editor.html function and reads nothing
        // back from the page.
        webView.loadUrl("javascript:undo()");


    }

    public void redoMethod(View view) {
        webView.loadUrl("javascript:redo()");

    }

    public void boldMethod(View view) {
        webView.loadUrl("javascript:bold()");

    }

    public void italicMethod(View view) {
        webView.loadUrl("javascript:italic()");

    }

    public void underlineMethod(View view) {
        webView.loadUrl("javascript:underLine()");

    }

    /**
     * Shows the font dialog, then sets each card's listener again. Each card closes the dialog and
     * sends its own index, 0 to 8, to the page's family function.
     */
    public void styleMethod(View view) {
        styleDialog.show();
        defaultCard.setOnClickListener(v -> {
            styleDialog.cancel();
            webView.loadUrl("javascript:family(0)");
        });
        sansSerifCard.setOnClickListener(v -> {
            styleDialog.cancel();
            webView.loadUrl("javascript:family(1)");
        });
        aldrichCard.setOnClickListener(v -> {
            styleDialog.cancel();
            webView.loadUrl("javascript:family(2)");
        });

        casualCard.setOnClickListener(v -> {
            styleDialog.cancel();
            webView.loadUrl("javascript:family(3)");
        });
        cursiveCard.setOnClickListener(v -> {
            styleDialog.cancel();
            webView.loadUrl("javascript:family(4)");
        });
        architectCard.setOnClickListener(v -> {
            styleDialog.cancel();
            webView.loadUrl("javascript:family(5)");
        });
        monospaceCard.setOnClickListener(v -> {
            styleDialog.cancel();
            webView.loadUrl("javascript:family(6)");
        });
        arielCard.setOnClickListener(v -> {
            styleDialog.cancel();
            webView.loadUrl("javascript:family(7)");
        });
        alfaCard.setOnClickListener(v -> {

            styleDialog.cancel();
            webView.loadUrl("javascript:family(8)");
        });


    }

    /**
     * The bar's value is recorded only in onStopTrackingTouch, so the value sent is the one from
     * the last release. OK sends it quoted as a string. For example, releasing at 3 sends
     * header('3').
     */
    public void sizeMethod(View view) {
        IndicatorSeekBar seekBar = sizeDialog.findViewById(R.id.listener);

        TextView ok = sizeDialog.findViewById(R.id.SizeOK);
        TextView cancel = sizeDialog.findViewById(R.id.SizeCANCEL);
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                textSizeValue = seekBar.getProgress();

            }
        });
        sizeDialog.show();

        ok.setOnClickListener(v -> {
            sizeDialog.cancel();
            webView.loadUrl("javascript:header('" + textSizeValue + "')");

        });
        cancel.setOnClickListener(v -> {
            sizeDialog.cancel();

        });
    }

    public void leftMethod(View view) {
        webView.loadUrl("javascript:justifyLeft()");

    }

    public void centerMethod(View view) {
        webView.loadUrl("javascript:justifyCenter()");

    }

    public void rightMethod(View view) {
        webView.loadUrl("javascript:justifyRight()");


    }

    public void justifyMethod(View view) {

        webView.loadUrl("javascript:justify()");

    }

    /**
     * The picker's views are looked up and its palette and selection reset on every opening, so
     * each session starts on red.
     */
    public void colorMethod(View view) {
        colorPicker = colorDialog.findViewById(R.id.color_picker_accent);
        colorBackground = colorDialog.findViewById(R.id.pickcolorBackground);
        colorOk = colorDialog.findViewById(R.id.colorOK);
        colorCancel = colorDialog.findViewById(R.id.colorCANCEL);

        colorPicker.setColors(getAccentColors(this));
        colorPicker.setSelectedColor(Color.RED);
        colorDialog.show();
        // Starts with the preselected red, which OK applies if no other colour is picked.
        final String[] getcolor = {Integer.toHexString(Color.RED)};


        // Each pick also paints the preview background and overwrites the only element of
        // getcolor. A one-element array is used because a lambda can change its contents but
        // cannot reassign a local.
        colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int c) {

                Log.d("nnn", "Selected color " + Integer.toHexString(c));
                colorBackground.setBackgroundColor(c);
                getcolor[0] = Integer.toHexString(c);

            }
        });

        colorCancel.setOnClickListener(v -> {
            colorDialog.cancel();
        });


        colorOk.setOnClickListener(v -> {
            colorDialog.cancel();


            StringBuilder builder = new StringBuilder();
            // getcolor has exactly one element, so this loop yields that single hex string.
            for (String details : getcolor) {
                builder.append(details);
                Log.d("nnn", "o: ");
            }
            // Integer.toHexString gives alpha first. For example, Color.BLUE becomes "#ff0000ff",
            // and the default Color.RED becomes "#ffff0000".
            String colorHtml = "#" + builder.toString();


            Log.d("nnn", "color: " + colorHtml);

            webView.loadUrl("javascript:foreColor('" + colorHtml + "')");
        });
    }

    public void filesMethod(View view) {

        startActivity(new Intent(PlainLetter_page.this, Saved_Templates.class));

    }

    public void notesMethod(View view) {
        startActivity(new Intent(PlainLetter_page.this, Notes.class));
    }

    /**
     * The save dialog can be opened while the quit dialog is showing. The quit dialog is closed,
     * so only one of them stays visible.
     */
    public void saveMethoddialog(View view) {
        saveDialog.show();
        if (quitDialog.isShowing())
            quitDialog.cancel();
    }

    /**
     * The previous name is cleared. The title set here is the only record of which save was
     * chosen, and saveDocument reads it back.
     */
    public void saveAsPdf(View view) {
        filename_edit.getText().clear();
        saveAsPdfDialog.show();
        saveDialogTitile.setText("SAVE AS PDF");
        saveDialog.cancel();

    }

    /**
     * Same as saveAsPdf, except that the title marks the dialog for a draft save.
     */
    public void saveAsDraft(View view) {
        filename_edit.getText().clear();
        saveAsPdfDialog.show();
        saveDialogTitile.setText("SAVE AS DRAFT");
        saveDialog.cancel();

    }

    /**
     * Nothing is saved unless utilClass accepts the name box's contents. The title set by
     * saveAsPdf or saveAsDraft chooses which print method runs. Their returned paths are not used.
     */
    public void saveDocument(View view) {
        if (utilClass.isEditTextFilled(filename_edit, textInputLayout, "FileName")) {

            saveAsPdfDialog.cancel();
            if (saveDialogTitile.getText() == "SAVE AS DRAFT") {
                Log.d("nnn", "draft" + webView);
                createWebPrintJobText(webView, filename_edit.getText().toString());
            }
            if (saveDialogTitile.getText() == "SAVE AS PDF") {
                Log.d("nnn", "pdf");
                createWebPrintJob(webView, filename_edit.getText().toString());
            }

        }


    }

    public void cancelSaveDialog(View view) {
        saveAsPdfDialog.cancel();
    }

    public void quitActivityMethod(View view) {
        quitDialog.cancel();
        // Leaves without saving. Only saveMethoddialog offers a save from the quit dialog.
        finish();
    }

    /**
     * Prints the current WebView page to an A4, 600 dpi, margin-free PDF in LetterTemplates. It
     * returns the intended path, or null if an exception is thrown before that. The path is built
     * from the name and is not checked for the file.
     */
    private String createWebPrintJob(WebView webView, String filename) {
        String file = null;

        try {
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            // The directory is created on first use, so printNew has a folder to write into.
            File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LetterTemplates/");
            if (!path.exists())
                path.mkdirs();

            PdfPrint pdfPrint = new PdfPrint(attributes, this);
            PrintDocumentAdapter printAdapter;
            // Before Lollipop the adapter is created without a job name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Create a print adapter named after the job
                printAdapter = webView.createPrintDocumentAdapter(jobName);
            } else {
                printAdapter = webView.createPrintDocumentAdapter();
            }
            // ".pdf" is always appended to the name the user typed. For example, "Leave" becomes
            // LetterTemplates/Leave.pdf.
            final String fileName = filename + ".pdf";
            pdfPrint.printNew(printAdapter, path, fileName, getCacheDir().getPath());

            file = path.getAbsolutePath() + "/" + fileName;


        } catch (final Exception e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Same print as createWebPrintJob, but into ExampleTemplatesDrafts, the folder onCreate reads
     * drafts from.
     */
    private String createWebPrintJobText(WebView webView, String filename) {
        String file = null;

        try {
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            // onCreate appends LetterName to this folder without adding an extension, so reopening
            // a draft needs the full name, including .pdf.
            File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleTemplatesDrafts/");
            if (!path.exists())
                path.mkdirs();

            PdfPrint pdfPrint = new PdfPrint(attributes, this);
            PrintDocumentAdapter printAdapter;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Create a print adapter named after the job
                printAdapter = webView.createPrintDocumentAdapter(jobName);
            } else {
                printAdapter = webView.createPrintDocumentAdapter();
            }
            // The same naming applies as for PDFs: "Leave" becomes
            // ExampleTemplatesDrafts/Leave.pdf.
            final String fileName = filename + ".pdf";
            pdfPrint.printNew(printAdapter, path, fileName, getCacheDir().getPath());

            file = path.getAbsolutePath() + "/" + fileName;


        } catch (final Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
