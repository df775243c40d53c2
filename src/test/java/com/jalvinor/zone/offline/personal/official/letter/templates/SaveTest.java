/*
 * Robolectric test of saving a letter from Letter_page as a PDF or as a draft through its save
 * dialogs. PrintingWebView gives each WebView a print adapter that lays out one page and writes a
 * small PDF with iText, so saving, which prints the WebView, produces a real file. save clicks the
 * save entry, picks the PDF or draft button, types the name and confirms. The test checks that an
 * empty name is refused, and that each saved file lands in its own folder before the app goes
 * home.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SaveTest.PrintingWebView.class)
public class SaveTest {

    /** Robolectric's WebView has no renderer to print; this one writes a one-page PDF. */
    @Implements(WebView.class)
    public static class PrintingWebView extends ShadowWebView {
        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(final String documentName) {
            // The adapter calls back on the calling thread before returning, so the file is
            // written by the time the click that saves has returned.
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                                     LayoutResultCallback callback, Bundle extras) {
                    // Reports a single page, so a writer asking for all pages gets this one.
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                                    WriteResultCallback callback) {
                    try {
                        Document document = new Document();
                        // iText writes into the descriptor the caller opened for the target file.
                        PdfWriter.getInstance(document, new FileOutputStream(destination.getFileDescriptor()));
                        document.open();
                        document.add(new Paragraph("Dear Sir"));
                        document.close();
                        callback.onWriteFinished(pages);
                    } catch (Exception e) {
                        // Any iText error is reported as a failed write instead of being thrown
                        // into the caller.
                        callback.onWriteFailed(e.toString());
                    }
                }
            };
        }
    }

    private static void save(Letter_page page, int choice, String name) {
        page.findViewById(R.id.saveMethoddialog).performClick();
        // choice is the id of the PDF or draft button in saveDialog; either opens saveAsPdfDialog,
        // whose name field is filename_edit.
        page.saveDialog.findViewById(choice).performClick();
        page.filename_edit.setText(name);
        page.saveAsPdfDialog.findViewById(R.id.saveDocument).performClick();
    }

    @Test
    public void aNamedLetterIsPrintedToItsFolderAndTheAppGoesHome() throws Exception {
        Letter_page page = Robolectric.buildActivity(Letter_page.class, new Intent().putExtra("name", "Sick Leave Letter")).setup().get();
        File root = Environment.getExternalStorageDirectory();

        // An empty name must be refused: the field shows the error FileName, the dialog stays
        // open, no folder is created and no screen starts.
        save(page, R.id.pdfButton, "");
        assertEquals("SAVE AS PDF", page.saveDialogTitile.getText().toString());
        assertEquals("FileName", String.valueOf(page.filename_edit.getError()));
        assertTrue(page.saveAsPdfDialog.isShowing());
        assertFalse(new File(root, "LetterTemplates").exists());
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // The name offer is saved with a .pdf extension in the LetterTemplates folder of external
        // storage.
        save(page, R.id.pdfButton, "offer");
        File pdf = new File(root, "LetterTemplates/offer.pdf");
        // A PDF begins with the bytes %PDF; ISO-8859-1 maps each byte to one character, so the
        // check sees them as written.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Saving again from the same page as a draft writes later.pdf to ExampleTemplatesDrafts
        // and also returns home.
        save(page, R.id.draftButton, "later");
        assertTrue(new File(root, "ExampleTemplatesDrafts/later.pdf").length() > 0);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
