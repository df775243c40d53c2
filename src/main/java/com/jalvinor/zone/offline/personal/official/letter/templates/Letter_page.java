/*
 * Hosts a letter editor: an HTML page from the app's assets runs in a WebView, and this activity
 * drives it by loading javascript: URLs. When the page finishes loading, the title passed in the
 * launching intent's "name" extra is mapped to a text file under assets/Files, whose lines are
 * escaped and handed to the page's readTextFile function. Toolbar handlers forward undo,
 * formatting, alignment, font, size and colour choices to named page functions, the last three
 * through dialogs built once in initializaiton. Saving asks for a name, prints the WebView through
 * PdfPrint to an A4 PDF in one of two external-storage folders, then returns to MainActivity.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.jalvinor.zone.offline.personal.official.letter.templates.utils.PdfPrint;
import com.jalvinor.zone.offline.personal.official.letter.templates.utils.UtilClass;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;

/**
 * One instance edits one letter. The dialogs, font cards and WebView are created once in
 * initializaiton and reused on every later opening, so the handlers that show a dialog reattach
 * listeners each time rather than building new views.
 */
public class Letter_page extends AppCompatActivity {

 int val=0;
    /**
     * The only link to the editor page. Every formatting handler and both print methods act on it,
     * and it is usable only after initializaiton has run.
     */
    private WebView webView;
    EditText editText;
    UtilClass utilClass;

    /**
     * Built and given their layouts once in initializaiton. The show methods only show or cancel
     * them, so their views, such as the seek bar position, keep their state between openings.
     */
    Dialog quitDialog,sizeDialog,colorDialog,styleDialog,saveDialog,saveAsPdfDialog;

    //    Size Dialong Variables
    int textSizeValue;

    /**
     * Name box inside saveAsPdfDialog. Both save modes share it, and each opening clears it first
     * so an earlier name is not offered again.
     */
    EditText filename_edit;

  int i=0;

    //Colors Dialong Variables
    RelativeLayout colorBackground;
    /**
     * saveDialogTitile also acts as the save-mode flag: its text, set by saveAsPdf or saveAsDraft,
     * decides in saveDocument which folder the file goes to.
     */
    TextView coloroK,colorCancel,saveDialogTitile;

    LineColorPicker colorPicker;

    /**
     * Cards inside styleDialog; styleMethod binds each one to a fixed family() index.
     */
    CardView defaultCard,sansSerifCard,aldrichCard,casualCard,cursiveCard,architectCard,monospaceCard,arielCard,alfaCard;

   /**
    * Wrapper around filename_edit, passed to utilClass.isEditTextFilled together with the name box
    * when a save is confirmed.
    */
   TextInputLayout textInputLayout;

    /**
     * Asset file name chosen by the latest checkFileName call. It stays null if the title matched
     * no case.
     */
    String fily;
    /**
     * Kept as a field so the finally block in setTextInEditText can close it. Each load reassigns
     * it.
     */
    BufferedReader reader=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_page);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must run before the client below is set. It finds webView and starts loading
        // editor.html, and the client set here then replaces the plain one installed there.
        initializaiton();



        // the template text can only be injected once editor.html has loaded
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A missing extra gives null here, and a switch on a null String throws
                // NullPointerException inside checkFileName.
                String name = getIntent().getStringExtra("name");
                checkFileName(name);
            }
        });

    }


    /**
     * Maps a template title to an asset file name, stores it in fily and loads it into the editor.
     * Matching is exact and case-sensitive, so a title with no case leaves the editor as it is and
     * fily unchanged.
     */
    public void checkFileName(String name)
    {
        // Each case string must equal the title sent in the intent character for character. Each
        // file string must equal the asset's file name, including doubled spaces and other
        // characters, or the load fails silently in setTextInEditText.
        switch (name) {
            case "Promotion Acceptance Letter": {
                 // Example: the title "Promotion Acceptance Letter" loads assets/Files/promotion
                 // acceptence letter.txt.
                 fily="promotion acceptence letter.txt";
                 this.setTextInEditText(fily);
                break;
            }
            case "Job Acceptance Letter": {
                fily="job acceptence letter.txt";
                this.setTextInEditText(fily);

            }
            break;
            case "Admission Acceptance Letter": {
                fily="admission acceptance letter.txt";
                this.setTextInEditText(fily);

            }
            break;
            case "Registration Acceptance Letter": {
                 fily="registration acceptance letter.txt";
                 this.setTextInEditText(fily);
            }
            break;
            case "Complaint Acknowledgement Letter": {
                fily="complaint acknowledgement letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Resume/Job Application Acknowledgement Letter": {
                // Several titles point to the same asset file, so editing one shared asset changes
                // the text of each of those titles.
                fily="acknowledment for resignation letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Acknowledgment for Resignation Letter": {
                fily="acknowledment for resignation letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Acknowledgment for a Job Offer": {
                fily="acknowledment for resignation letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Address Change Letter to Bank": {
                // The asset must be renamed together with any change to a string here; nothing
                // checks that the file exists before it is opened.
                fily="address chanf=ge leeter to bank.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Company Address Change Letter": {
                fily="company address  change letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Adjustment Letter": {
                fily="adjustmet letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Promotion announcement letter": {
                fily="promotion announcment letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Retirement announcement Letter": {
                fily="retirment announcement letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Bonus announcement Letter": {
                fily="bonus announceent letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Customer Apology letter": {
                fily="customeer apology.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Personal Apology Letter": {
                fily="admission acceptance letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Apology Letter to Co-worker": {
                fily="apology letter to co-worker.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Apology Letter to Boss": {
                fily="apology letter to boss.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Internship application letter": {
                fily="intrenship app  letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Job application letter": {
                fily="job aoo letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Leave application letter": {
                fily="leave app letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Loan application letter": {
                fily="loan app letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "College application letter": {
                fily="college app letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Business Agreement Letter": {
                fily="buisness agreement letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Business Rejection Letter": {
                fily="buisness rejection letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Business Proposal Letter": {
                fily="buisness proposal letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Cancel a membership Letter": {
                fily="cancel a member ship.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Cancel a reservation": {
                fily="cancel a reservation.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Cancel an Order": {
                fily="cancel an order.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Complaint Or Customer Complaint Letter": {
                // The title and the asset name need not match; only this mapping links them.
                fily="product complaint letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Official Business Complaint Letter": {
                fily="official buisness coomplaint letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Business Condolence Letter": {
                fily="official condolence letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Official Condolence Letter": {
                fily="official condolence letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Order Confirmation Letter": {
                fily="order confirmation letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Interview Confirmation Letter": {
                fily="interveiw confirmation letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Employment Confirmation Letter": {
                fily="employment confirmation letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Cover Letter for job Application": {
                fily="admission acceptance letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Cover letter For Prospective Job": {
                fily="admission acceptance letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Dispute Letter for Error Billing": {
                fily="dispute letter for error billing.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Credit Report dispute Letter": {
                fily="credit report letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Donation Request Letter": {
                fily="donation request letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Sponsorship Letter": {
                fily="sponsorship letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Experience Certificate Letter": {
                fily="experiance certificate letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Farewell Letter by Employee": {
                fily="farewell letter by employee.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Farewell Letter to Employee": {
                fily="farewell letter to employee.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Farewell Letter to Boss": {
                fily="farewell letter to boss.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Best Friend Letter": {
                fily="best freind letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Fund Raising / Asking Letter": {
                fily="fund rising letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Get Well Letter to Boss": {
                fily="get well to boss.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Bet Well Letter to Friends/Relatives": {
                fily="get well to freinds.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Product Inquiry Letter": {
                fily="product inquiry letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Service Inquiry Letter": {
                fily="service inquiry letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Job Inquiry letter": {
                fily="job inquiry letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Official Invitation Letter": {
                // The doubled space is part of the asset name and must stay.
                fily="official  invitation.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Interview Invitation letter": {
                fily="interview invitation letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Sick Leave Letter": {
                fily="sick leave letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Medical Leave Letter": {
                // The apostrophe is part of the asset file name; it never reaches JavaScript,
                // because only the file contents are escaped.
                fily="medical leave letter'.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "casual Leave Letter": {
                fily="casual leave letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Name Change Request Letter ot School/College": {
                fily="admission acceptance letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Name Change Request Letter to Bank": {
                fily="admission acceptance letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Placing an Order Letter": {
                fily="placing an order.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Recommendation Letter for Student": {
                fily="for student.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Recommendation Letter from Employer": {
                fily="from employer.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Personal Recommendation Letter": {
                fily="personel recomendation letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Personal Reference Letter": {
                fily="personal refrence letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Professional Reference Letter": {
                fily="professional refrence letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Character Reference Letter": {
                fily="charactor refrence letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Rejection Letter after Interview": {
                fily="rejection letter after interveiw.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Job Refusal Letter": {
                fily="job refusal letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Vacation Request letter": {
                fily="vacation request letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Promotion Request Letter": {
                fily="promotion request letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Reference Request Letter": {
                fily="refrence request letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Bank Statement Request Letter": {
                fily="bank statement request letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Resignation Letter": {
                fily="resignation letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "resignation relocation letter": {
                fily="resignation relocation letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Retirement Letter to Boss": {
                fily="retirment letter to boss.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Retirement Letter to Coworker": {
                fily="retirement letter to co worker.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Retirement letter": {
                fily="retirment letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Job Termination Letter": {
                fily="job termination letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Contract Termination Letter": {
                fily="contract termination letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Personal Thank You Letter for Gift": {
                fily="personal thanks for gift.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Business Thank You Letter for": {
                fily="buisness thanks.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Thank You Letter after Interview": {
                fily="thanks after interveiw.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Transfer Order Letter": {
                fily="transfer order letter.txt";
                this.setTextInEditText(fily);
            }
            break;
            case "Transfer Request Letter": {
                fily="transfer request letter.txt";
                this.setTextInEditText(fily);
            }
            break;
        }

    }

    /**
     * Reads the whole asset line by line into one JavaScript string literal and passes it to the
     * page's readTextFile in a single call. Any IOException, such as a missing asset, is
     * swallowed, so the editor keeps its current content and nothing is reported.
     */
    public void setTextInEditText(String fileName)
    {
        try {
            // The path is relative to the assets root, so a fileName of "x.txt" opens
            // assets/Files/x.txt.
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("Files/"+fileName)));

            String mLine;
            StringBuilder stringBuilder = new StringBuilder();
            while ((mLine = reader.readLine()) != null) {
                // readLine() strips the line terminator, and a raw newline cannot sit inside a
                // JavaScript string literal. So backslashes and quotes are escaped, and each line
                // gets the two characters backslash and n, which the page turns back into a line
                // break.
                mLine = mLine.replace("\\", "\\\\").replace("'", "\\'")+"\\n";
                stringBuilder.append(mLine);
            }

            // The text gets a leading space and line break and five trailing line breaks. Example:
            // lines "Dear Sir," and "Bob's" give readTextFile(' \nDear Sir,\nBob\'s\n\n\n\n\n\n'),
            // six breaks after Bob\'s because the last line adds its own.
            webView.loadUrl("javascript:readTextFile(" + "' \\n" + stringBuilder + "\\n\\n\\n\\n\\n'" + ")");

        } catch (IOException e) {
        } finally {
            // reader is still null when getAssets().open threw, so the null check keeps close()
            // from being called on nothing.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * Undo and redo call the page's own functions with no argument, so the edit history is kept
     * inside editor.html and not in this class. The View parameter is unused.
     */
    public void undoMethod(View v)
    {
        webView.loadUrl("javascript:undo()");
    }
    public void redoMethod(View v)
    {
        webView.loadUrl("javascript:redo()");
    }
    /**
     * Bold, italic and underline pass no selection or state from Java; the page decides what each
     * call applies to.
     */
    public void boldMethod(View v)
    {
        webView.loadUrl("javascript:bold()");
    }
    public void italicMethod(View v)
    {
        webView.loadUrl("javascript:italic()");
    }
    public void underlineMethod(View v)
    {
        webView.loadUrl("javascript:underLine()");
    }
    /**
     * Shows the font dialog and binds the nine cards. setOnClickListener replaces any listener
     * from an earlier opening, so repeated openings do not stack handlers.
     */
    public void styleMethod(View v)
    {
        styleDialog.show();
        // Each card passes its index to family(). The indices 0 to 8 follow the card order
        // defaultCard through alfaCard. Changing either side shifts which font is applied.
        defaultCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the font call, so it is dismissed even if the page
                // ignores the index.
                styleDialog.cancel();
                webView.loadUrl("javascript:family(0)");
            }
        });

        sansSerifCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleDialog.cancel();
                webView.loadUrl("javascript:family(1)");
            }
        });

        aldrichCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleDialog.cancel();
                webView.loadUrl("javascript:family(2)");
            }
        });

        casualCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleDialog.cancel();
                webView.loadUrl("javascript:family(3)");
            }
        });

        cursiveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleDialog.cancel();
                webView.loadUrl("javascript:family(4)");
            }
        });

        architectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleDialog.cancel();
                webView.loadUrl("javascript:family(5)");
            }
        });

        monospaceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleDialog.cancel();
                webView.loadUrl("javascript:family(6)");
            }
        });

        arielCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleDialog.cancel();
                webView.loadUrl("javascript:family(7)");
            }
        });

        alfaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleDialog.cancel();
                // alfaCard is the last card and sends the highest index, 8.
                webView.loadUrl("javascript:family(8)");
            }
        });




    }
    /**
     * Opens the size dialog and applies the chosen value only on OK. The seek bar, OK and Cancel
     * are looked up in the reused dialog, so each opening finds the same views and overwrites
     * their listeners.
     */
    public void sizeMethod(View v)
    {
        IndicatorSeekBar indicatorSeekBar = sizeDialog.findViewById(R.id.listener);
        TextView ok = sizeDialog.findViewById(R.id.SizeOK);
        TextView cancel= sizeDialog.findViewById(R.id.SizeCANCEL);

        indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // The value is stored only when a drag ends, not while seeking. The field starts
                // at 0, so OK before any drag sends header('0'), and later openings resend the
                // last stored value if the bar is not touched.
                textSizeValue = seekBar.getProgress();
            }
        });

        sizeDialog.show();

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeDialog.cancel();
                // The number is sent as a quoted JavaScript string. Example: progress 4 gives
                // javascript:header('4').
                webView.loadUrl("javascript:header('"+textSizeValue+"')");
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; textSizeValue keeps whatever the last drag
                // stored.
                sizeDialog.cancel();
            }
        });
    }
    /**
     * The four alignment handlers each call one page function with no argument; the alignment
     * logic lives in editor.html.
     */
    public void leftMethod(View v)
    {
        webView.loadUrl("javascript:justifyLeft()");

    }
    public void centerMethod(View v)
    {
        webView.loadUrl("javascript:justifyCenter()");
    }
    public void rightMethod(View v)
    {
        webView.loadUrl("javascript:justifyRight()");
    }
    public void justifyMethod(View v)
    {
        webView.loadUrl("javascript:justify()");
    }
    /**
     * Opens the colour dialog with the accent palette, previews each picked colour on
     * colorBackground, and on OK sends it as a hex string to the page's foreColor.
     */
    public void colorMethod(View v)
    {
        colorPicker = colorDialog.findViewById(R.id.color_picker_accent);
        colorBackground = colorDialog.findViewById(R.id.pickcolorBackground);
        coloroK= colorDialog.findViewById(R.id.colorOK);
        colorCancel= colorDialog.findViewById(R.id.colorCANCEL);

        // The palette and preselection are reset on every opening, so the picker starts on red
        // each time.
        colorPicker.setColors(getAccentColors(Letter_page.this));
        colorPicker.setSelectedColor(Color.RED);
       colorDialog.show();
       // A one-element array lets the anonymous listener below store the picked colour. It can
       // only capture effectively final locals, so a plain String variable would not compile. It
       // starts with the preselected red, which OK applies if no other colour is picked.
       final String[] getcolor={Integer.toHexString(Color.RED)};

        colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int c) {
                Log.d("nnn", "Selected color " + Integer.toHexString(c));
                colorBackground.setBackgroundColor(c);
                // toHexString writes the ARGB int with alpha first. Example: Color.RED,
                // 0xFFFF0000, becomes "ffff0000".
                getcolor[0] = Integer.toHexString(c);

            }
        });

        colorCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorDialog.cancel();
            }
        });

        coloroK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorDialog.cancel();
                StringBuilder o = new StringBuilder();
                // The array holds one entry, so the loop yields just the last picked hex string.
                for (String s: getcolor) {
                    o.append(s);
                    Log.d("nnn","o: " );
                }
                // With red this gives "#ffff0000": eight hex digits, alpha first, passed to
                // foreColor as a quoted string.
                String color="#"+o.toString();
                Log.d("nnn", "color: " + color);
                webView.loadUrl("javascript:foreColor('"+color+"')");

            }
        });


    }
    /**
     * Returns 13 colours resolved from resources through ContextCompat.getColor. Array order is
     * the order handed to colorPicker.setColors, so reordering it reorders the picker.
     */
    public static int[] getAccentColors(Context context) {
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
                   ContextCompat.getColor(context, R.color.md_blue_grey_500)
        };
    }

    /**
     * Opens another activity without finishing this one, so going back returns to the editor.
     */
    public void filesMethod(View v)
    {
        Intent intent=new Intent(Letter_page.this,Saved_Templates.class);
        startActivity(intent);
    }

    /**
     * Same pattern as filesMethod: this activity stays on the back stack.
     */
    public void notesMethod(View v)
    {
        Intent intent=new Intent(Letter_page.this,Notes.class);
        startActivity(intent);
    }

    /**
     * Reachable from the toolbar and from the quit dialog. When the quit dialog is open it is
     * closed, so only the save choice stays on screen.
     */
    public void saveMethoddialog(View v)
    {
        saveDialog.show();
        if(quitDialog.isShowing())
         quitDialog.cancel();
    }

    /**
     * Clears the name box, shows the name dialog and sets the title that saveDocument later reads
     * as "finished PDF". The literal must stay identical to the one compared there.
     */
    public void saveAsPdf(View v)
    {
        filename_edit.getText().clear();
        saveAsPdfDialog.show();
        saveDialogTitile.setText("SAVE AS PDF");
        saveDialog.cancel();
    }

    /**
     * Same as saveAsPdf, but the title marks a draft, which sends the file to the drafts folder.
     */
    public void saveAsDraft(View v)
    {
        filename_edit.getText().clear();
        saveAsPdfDialog.show();
        saveDialogTitile.setText("SAVE AS DRAFT");
        saveDialog.cancel();
    }

    /**
     * Runs when a save name is confirmed. Nothing happens unless utilClass.isEditTextFilled
     * returns true for the name box. The branch is then picked by comparing the dialog title with
     * the literals set by saveAsPdf and saveAsDraft.
     */
    public void saveDocument(View v)
    {

        if(utilClass.isEditTextFilled(filename_edit,textInputLayout,"FileName")){

            saveAsPdfDialog.cancel();
            if(saveDialogTitile.getText()=="SAVE AS DRAFT") {
                Log.d("nnn", "draft" + webView);
                    // The entered name is passed as it is; the print method appends ".pdf".
                    createWebPrintJobText(webView, filename_edit.getText().toString());
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and removes the
                // activities above it, this editor among them, when MainActivity is already in the
                // task.
                Intent intent = new Intent (getApplicationContext(), MainActivity.class);
                intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity (intent);
            }
            if(saveDialogTitile.getText()=="SAVE AS PDF")
            {
                Log.d("nnn", "pdf");
                    createWebPrintJob(webView,filename_edit.getText().toString());
                Intent intent = new Intent (getApplicationContext(), MainActivity.class);
                intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity (intent);
            }

        }

    }

    public void cancelSaveDialog(View v)
    {
        // Closes only the name dialog; the letter and the entered name stay as they are.
        saveAsPdfDialog.cancel();
    }

    public void quitActivityMethod(View v)
    {
     // Leaves without saving; the quit dialog routes to saveMethoddialog when the user wants to
     // save instead.
     quitDialog.cancel();
     finish();
    }
    /**
     * Builds every dialog and finds every view this class uses, then starts loading editor.html.
     * onCreate calls it once, before the page-finished client is set.
     */
    public void initializaiton()
    {
        utilClass=new UtilClass(this);
        saveAsPdfDialog=new Dialog(this);
        saveDialog=new Dialog(this);
        quitDialog=new Dialog(this);
        sizeDialog = new Dialog(this);
        colorDialog = new Dialog(this);
        styleDialog=new Dialog(this);

            // Each dialog gets its layout before any findViewById on it; looking up views earlier
            // would return null.
            styleDialog.setContentView(R.layout.font_layout);
            colorDialog.setContentView(R.layout.color_piker_accent);
            sizeDialog.setContentView(R.layout.size_layout);
            quitDialog.setContentView(R.layout.close_layout);
            saveDialog.setContentView(R.layout.save_layout);
            saveAsPdfDialog.setContentView(R.layout.save_as_pdf);
             filename_edit=saveAsPdfDialog.findViewById(R.id.filename_editbox);
             textInputLayout=saveAsPdfDialog.findViewById(R.id.filename_editbox_layout);

            // Only these four dialogs are stretched to full width; sizeDialog and styleDialog keep
            // the default size.
            saveAsPdfDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            saveDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            quitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            colorDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

             saveDialogTitile = saveAsPdfDialog.findViewById(R.id.title);
        //font style layout

             defaultCard = styleDialog.findViewById(R.id.defaultCard);
             sansSerifCard = styleDialog.findViewById(R.id.sansSerifCard);
             aldrichCard = styleDialog.findViewById(R.id.aldrichCard);
             casualCard = styleDialog.findViewById(R.id.casualCard);
             cursiveCard = styleDialog.findViewById(R.id.cursiveCard);
             architectCard = styleDialog.findViewById(R.id.architectCard);
             monospaceCard = styleDialog.findViewById(R.id.monospaceCard);
             arielCard = styleDialog.findViewById(R.id.arielCard);
             alfaCard = styleDialog.findViewById(R.id.alfaCard);
        //font style layout

        webView = findViewById(R.id.webview);

        // A plain client keeps page loads inside the WebView; onCreate replaces it with the one
        // that injects the template.
        webView.setWebViewClient(new WebViewClient());

        // Replaces the WebView's default user-agent string with "Android" for every request the
        // page makes.
        webView.getSettings().setUserAgentString("Android");
        webView.loadUrl("file:///android_asset/editor.html");

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be enabled for the page scripts and for every javascript: URL this class
        // loads.
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     * super is not called, so Back never closes the editor directly; it only opens the quit
     * dialog.
     */
    @Override
    public void onBackPressed() {
        quitDialog.show();
    }

    /**
     * Prints the current page to an A4 PDF at 600 dpi with no margins in the LetterTemplates
     * folder, using PdfPrint with this activity and the cache directory. On success it returns the
     * file's full path; any exception is printed and turns the result into null.
     */
    private String createWebPrintJob(WebView webView,String filename) {


        try {

            // The job name is the app name plus " Document"; only the API 21+ adapter below
            // receives it.
            String jobName = getString(R.string.app_name) + " Document";

            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                            build();

            // Finished PDFs go in LetterTemplates at the root of external storage, and the folder is
            // created on first use.
            File f=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/LetterTemplates/");
            if (!f.exists()) {
                f.mkdirs();
            }

            PdfPrint pdfPrint = new PdfPrint(attributes, this);
            PrintDocumentAdapter printAdapter ;
            // createPrintDocumentAdapter(String) exists from API 21; older devices use the
            // no-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                printAdapter = webView.createPrintDocumentAdapter(jobName);
            }
            else
            {

                printAdapter = webView.createPrintDocumentAdapter();
            }


            // The name is used as typed: "offer" becomes offer.pdf, and a name already ending in
            // .pdf gets a second extension.
            String fileName=filename+".pdf";
            // printNew gets the adapter, target folder, file name and the cache directory path.
            pdfPrint.printNew(printAdapter,  f, fileName,getCacheDir().getPath());



            // For filename "offer", this returns <external storage>/LetterTemplates/offer.pdf. It
            // returns null if any step throws.
            return f.getAbsolutePath()+ "/"+fileName;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Does the same as createWebPrintJob except for the target folder, so any change to page size,
     * resolution or margins has to be made in both methods.
     */
    private String createWebPrintJobText(WebView webView,String filename) {


        try {

            String jobName = getString(R.string.app_name) + " Document";

            // Uses the same A4, 600 dpi, no-margin settings as finished PDFs, so drafts and finals
            // have the same layout.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                            build();

            // Drafts are written as PDF too, but into a separate ExampleTemplatesDrafts folder. That
            // folder is what separates them from finished PDFs.
            File f=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/ExampleTemplatesDrafts/");
            if (!f.exists()) {
                f.mkdirs();
            }

            PdfPrint pdfPrint = new PdfPrint(attributes, this);
            PrintDocumentAdapter printAdapter ;
            // Same API 21 split as in createWebPrintJob.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                printAdapter = webView.createPrintDocumentAdapter(jobName);
            }
            else
            {

                printAdapter = webView.createPrintDocumentAdapter();
            }


            // Drafts get the ".pdf" extension too, so the folder is all that tells a draft from a
            // finished PDF.
            String fileName=filename+".pdf";
            pdfPrint.printNew(printAdapter,  f, fileName,getCacheDir().getPath());



            // For filename "offer", this returns <external storage>/ExampleTemplatesDrafts/offer.pdf.
            // It returns null if any step throws.
            return f.getAbsolutePath()+ "/"+fileName;

        }
        catch (Exception e)
        {
            // Failures are only printed; the caller still returns to MainActivity.
            e.printStackTrace();
        }

        return null;
    }
}
