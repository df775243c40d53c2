/*
 * Robolectric tests of the two letter editors, which drive an HTML page in a WebView by loading
 * javascript: URLs. letterPage starts Letter_page with a letter title in the name extra, and
 * lastUrl reads the URL the shadow WebView received last, which records the latest call sent to
 * the page. The tests check that the letter text is sent only after editor.html has loaded, that
 * every title of all 34 categories yields non-empty text with its quotes escaped, that both
 * editors send the same call for each button and dialog, and that back asks before quitting.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.jalvinor.zone.offline.personal.official.letter.templates.Model.Letter_model;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static Letter_page letterPage(String name) {
        return Robolectric.buildActivity(Letter_page.class, new Intent().putExtra("name", name)).setup().get();
    }

    private static String lastUrl(Activity page, int webViewId) {
        return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void theLetterTextIsSentOnceThePageHasLoaded() {
        Letter_page page = letterPage("Sick Leave Letter");
        WebView webView = page.findViewById(R.id.webview);
        // Before onPageFinished only the editor page itself has been loaded; the letter text waits
        // for it.
        assertEquals("file:///android_asset/editor.html", lastUrl(page, R.id.webview));
        // The shadow runs no page, so the test calls the client's onPageFinished by hand to
        // trigger sending the text.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/editor.html");
        String url = lastUrl(page, R.id.webview);
        // The text travels inside a single-quoted JavaScript string, with each line break written
        // as a backslash and n; a space and newline open it and five newlines close it.
        assertTrue(url, url.startsWith("javascript:readTextFile(' \\n[Your Name]\\n"));
        assertTrue(url.contains("\\nI request sick leave from [Start Date] to [End Date]. A medical certificate is attached.\\n"));
        assertTrue(url.endsWith("\\n\\n\\n\\n\\n')"));
    }

    // Each title of each category has a label and an asset; every quote in the text is escaped,
    // so none ends the JavaScript string that carries it.
    @Test
    public void everyTitleOfEveryCategoryLoadsAText() {
        Letter_page page = letterPage("Sick Leave Letter");
        WebView webView = page.findViewById(R.id.webview);
        int titles = 0;
        // The loop walks positions 0 to 33 and the test pins 85 titles in total, so adding a
        // category or a letter means changing these numbers.
        for (int position = 0; position < 34; position++) {
            Nested_letters category = Robolectric.buildActivity(Nested_letters.class,
                    new Intent().putExtra("position", position)).setup().get();
            assertFalse("category " + position, category.mItemList.isEmpty());
            for (Letter_model letter : category.mItemList) {
                // Resetting to about:blank makes sure the URL read next comes from this title and
                // not the one before.
                webView.loadUrl("about:blank");
                page.checkFileName(letter.getTemplate_names());
                String url = lastUrl(page, R.id.webview);
                assertTrue(letter.getTemplate_names(), url.startsWith("javascript:readTextFile(' \\n"));
                // Cuts the fixed prefix and the five-newline suffix, leaving only the letter body.
                String text = url.substring("javascript:readTextFile(' \\n".length(), url.length() - "\\n\\n\\n\\n\\n')".length());
                assertTrue(letter.getTemplate_names(), text.replace("\\n", "").trim().length() > 0);
                // Escaped backslashes are removed first, then escaped quotes, so a quote left over
                // would end the string early. Example: it\'s becomes its and passes, while it's
                // keeps its quote and fails; \\' loses the pair and leaves a bare quote, which
                // also fails.
                assertFalse(letter.getTemplate_names(), text.replace("\\\\", "").replace("\\'", "").contains("'"));
                titles++;
            }
        }
        assertEquals(85, titles);
    }

    /**
     * The same clicks run against either editor, so both screens must use the same button and
     * dialog ids.
     */
    private static void checkFormatting(Activity page, int webViewId) {
        int[] buttons = {R.id.undoMethod, R.id.redoMethod, R.id.boldMethod, R.id.italicMethod, R.id.underlineMethod,
                R.id.leftMethod, R.id.centerMethod, R.id.rightMethod, R.id.justifyMethod};
        String[] calls = {"undo()", "redo()", "bold()", "italic()", "underLine()",
                "justifyLeft()", "justifyCenter()", "justifyRight()", "justify()"};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            assertEquals("javascript:" + calls[i], lastUrl(page, webViewId));
        }

        page.findViewById(R.id.styleMethod).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        fonts.findViewById(R.id.aldrichCard).performClick();
        assertEquals("javascript:family(2)", lastUrl(page, webViewId));
        assertFalse(fonts.isShowing());

        page.findViewById(R.id.sizeMethod).performClick();
        Dialog size = ShadowDialog.getLatestDialog();
        IndicatorSeekBar seekBar = size.findViewById(R.id.listener);
        // The test calls onStopTrackingTouch itself, the event a finished drag raises, so the
        // dialog picks up the progress before OK sends header('24').
        seekBar.setProgress(24);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        size.findViewById(R.id.SizeOK).performClick();
        assertEquals("javascript:header('24')", lastUrl(page, webViewId));

        // OK on the preselected red sends red
        page.findViewById(R.id.colorMethod).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.colorOK).performClick();
        assertEquals("javascript:foreColor('#ffff0000')", lastUrl(page, webViewId));

        page.findViewById(R.id.colorMethod).performClick();
        Dialog colors = ShadowDialog.getLatestDialog();
        View picker = colors.findViewById(R.id.color_picker_accent);
        // The picker has no size until laid out; 130 by 60 pixels gives the touch below a position
        // to map to a colour.
        picker.layout(0, 0, 130, 60);
        // 13 colours of 10 pixels each: x = 15 is the second, purple
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 15, 30, 0));
        colors.findViewById(R.id.colorOK).performClick();
        assertEquals("javascript:foreColor('#ff9c27b0')", lastUrl(page, webViewId));
    }

    @Test
    public void bothEditorsSendEachFormattingCall() {
        checkFormatting(letterPage("Sick Leave Letter"), R.id.webview);
        // PlainLetter_page is started with no name extra and uses its own WebView id.
        checkFormatting(Robolectric.setupActivity(PlainLetter_page.class), R.id.webviewplain);
    }

    @Test
    public void backAsksBeforeQuitting() {
        Letter_page page = letterPage("Sick Leave Letter");
        // The first back only shows the quit dialog; the activity must stay open.
        page.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        assertFalse(page.isFinishing());

        // Save closes the quit dialog and opens the save dialog, whose PDF button must be on
        // screen.
        quit.findViewById(R.id.saveButton).performClick();
        assertFalse(quit.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pdfButton).isShown());

        page.onBackPressed();
        // The dialog from the first back is used again, so Letter_page must show that same Dialog
        // on the second back; its quit button finishes the activity.
        quit.findViewById(R.id.quitButton).performClick();
        assertTrue(page.isFinishing());
    }
}
