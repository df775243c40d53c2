/*
 * Shows the about screen, with a toolbar whose back arrow closes the activity and a button that
 * opens the privacy policy page in a browser. Its colors come from the integer "themeNumber" kept
 * in the "MyPref" shared preferences. onResume calls checkTheme, which turns that number into four
 * colors and hands them to changeTheme, and changeTheme paints the status bar, the background, the
 * toolbar and the two text views. The colors are applied in onResume, not in onCreate, so a theme
 * picked elsewhere shows as soon as the user comes back to this screen. changeTheme relies on the
 * views that onCreate looks up, and Android always runs onCreate before onResume.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Holds no state beyond its views, the preferences handle and the last colors chosen, so
 * everything shown here is rebuilt from the layout and the stored theme number each time the
 * activity is created.
 */
public class About extends AppCompatActivity {

    /**
     * These are the views that changeTheme recolors. They stay null until onCreate has looked them
     * up, so no theme method may run earlier.
     */
    TextView title,paragraph;
    LinearLayout mainLayout;
    Toolbar toolbar;
    /**
     * These fields keep the last colors that checkTheme chose. changeTheme takes its colors as
     * parameters, so it works from its arguments and not from these fields.
     */
    int backgroundColor,toolbarColor, statusbarColor, textsColor;
    /**
     * onCreate opens the preferences, and checkTheme reads from them. Calling checkTheme before
     * onCreate would throw a NullPointerException.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below. A missing id gives null, and the first
        // call on that view throws.
        setContentView(R.layout.activity_about);
        Button privacypolicy = findViewById(R.id.privacypolicy);
        pref = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        mainLayout = findViewById(R.id.aboutMain);
        title = findViewById(R.id.abouttext);
        paragraph = findViewById(R.id.aboutparagraph_text);
        toolbar = findViewById(R.id.setingsToolbar);

        // toolbar
        setSupportActionBar(toolbar);
        // The title stays white in every theme. textsColor reaches only the title and paragraph
        // text views, never the toolbar title.
        toolbar.setTitleTextColor(Color.WHITE);
        // getSupportActionBar returns the toolbar installed on the line above, so this call has to
        // stay after setSupportActionBar.
        getSupportActionBar().setTitle("About");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow finishes this activity, which returns the user to whichever screen
        // started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        privacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ACTION_VIEW intent with a web URI lets the system choose a browser. If no
                // installed app can handle it, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse("https://privacy.example/policy");
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchBrowser);
            }
        });
    }
    /**
     * Reads the stored theme number, which defaults to 0. Each number from 1 to 20 picks a fixed
     * set of four colors, and the colors are applied at once. Any other number, including the
     * default 0, matches no case, so nothing is recolored and the layout's own colors stay. For
     * example, with no theme saved, getInt returns 0, the switch falls through, and changeTheme is
     * never called.
     */
    public void checkTheme(){

        // pref must already be set by onCreate. onResume is the only caller here, and it always
        // runs after onCreate.
        switch (pref.getInt("themeNumber",0)){
            case 1:
                backgroundColor = Color.parseColor("#82e9de");
                toolbarColor = Color.parseColor("#4db6ac");
                statusbarColor = Color.parseColor("#00867d");
                textsColor = Color.parseColor("#000000");
                // Each case first stores its colors in the fields and then passes those same four
                // values to changeTheme. Adding a theme means adding one more case with the same
                // shape.
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 2:
                backgroundColor = Color.parseColor("#ff94c2");
                toolbarColor = Color.parseColor("#f06292");
                statusbarColor = Color.parseColor("#ba2d65");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 3:
                backgroundColor = Color.parseColor("#ffff5a");
                toolbarColor = Color.parseColor("#ffff00");
                statusbarColor = Color.parseColor("#c7cc00");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 4:
                backgroundColor = Color.parseColor("#ee98fb");
                toolbarColor = Color.parseColor("#ba68c8");
                statusbarColor = Color.parseColor("#883997");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 5:
                backgroundColor = Color.parseColor("#757de8");
                toolbarColor = Color.parseColor("#3f51b5");
                statusbarColor = Color.parseColor("#002984");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 6:
                backgroundColor = Color.parseColor("#ffe27c");
                toolbarColor = Color.parseColor("#ffb04c");
                statusbarColor = Color.parseColor("#c88119");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 7:
                backgroundColor = Color.parseColor("#62727b");
                toolbarColor = Color.parseColor("#37474f");
                statusbarColor = Color.parseColor("#102027");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 8:
                backgroundColor = Color.parseColor("#a98274");
                toolbarColor = Color.parseColor("#795548");
                statusbarColor = Color.parseColor("#4b2c20");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 9:
                backgroundColor = Color.parseColor("#99d066");
                toolbarColor = Color.parseColor("#689f38");
                statusbarColor = Color.parseColor("#387002");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            // This is the only case whose text color differs from the one shared by every other
            // case. Its background is dark, so the title and paragraph need the other color to
            // stay readable.
            case 10:
                backgroundColor = Color.parseColor("#000000");
                toolbarColor = Color.parseColor("#1D1C1C");
                statusbarColor = Color.parseColor("#1D1C1C");
                textsColor = Color.parseColor("#FFFFFF");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 11:
                backgroundColor = Color.parseColor("#ff6f60");
                toolbarColor = Color.parseColor("#e53935");
                statusbarColor = Color.parseColor("#ab000d");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 12:
                backgroundColor = Color.parseColor("#ffffb0");
                toolbarColor = Color.parseColor("#ffe57f");
                statusbarColor = Color.parseColor("#cab350");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 13:
                backgroundColor = Color.parseColor("#ffffff");
                toolbarColor = Color.parseColor("#ffe57f");
                statusbarColor = Color.parseColor("#cb9ca1");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 14:
                backgroundColor = Color.parseColor("#62efff");
                toolbarColor = Color.parseColor("#00bcd4");
                statusbarColor = Color.parseColor("#008ba3");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 15:
                backgroundColor = Color.parseColor("#fffffb");
                toolbarColor = Color.parseColor("#d7ccc8");
                statusbarColor = Color.parseColor("#a69b97");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 16:
                backgroundColor = Color.parseColor("#d7ffd9");
                toolbarColor = Color.parseColor("#a5d6a7");
                statusbarColor = Color.parseColor("#75a478");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 17:
                backgroundColor = Color.parseColor("#ffffcf");
                toolbarColor = Color.parseColor("#fff59d");
                statusbarColor = Color.parseColor("#cbc26d");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 18:
                backgroundColor = Color.parseColor("#ffffb3");
                toolbarColor = Color.parseColor("#f4ff81");
                statusbarColor = Color.parseColor("#bfcc50");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 19:
                backgroundColor = Color.parseColor("#ffd0b0");
                toolbarColor = Color.parseColor("#ff9e80");
                statusbarColor = Color.parseColor("#c96f53");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

            case 20:
                backgroundColor = Color.parseColor("#ffffa6");
                toolbarColor = Color.parseColor("#dce775");
                statusbarColor = Color.parseColor("#a8b545");
                textsColor = Color.parseColor("#000000");
                changeTheme(backgroundColor, toolbarColor, statusbarColor, textsColor);
                break;

        }
    }
    /**
     * Applies one theme to the window and the views. The views must have been looked up in
     * onCreate first. No color is checked, so the caller decides every value.
     */
    public void changeTheme(int backgroundColor, int toolbarColor, int statusbarColor, int textsColor){
        //  changing theme coloues
        Window window = this.getWindow();
        // Window.setStatusBarColor exists only from API 21. On older devices the status bar keeps
        // its default color, while the background, toolbar and texts still change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(statusbarColor);
        }
        mainLayout.setBackgroundColor(backgroundColor);
        // Only the toolbar background changes here. Its title color was fixed in onCreate.
        toolbar.setBackgroundColor(toolbarColor);
        // Only the title and paragraph take textsColor. The privacy policy button keeps the colors
        // set in the layout.
        title.setTextColor(textsColor);
        paragraph.setTextColor(textsColor);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again each time the screen returns to the front, so a
        // theme changed elsewhere is reapplied here.
        checkTheme();
    }
}
