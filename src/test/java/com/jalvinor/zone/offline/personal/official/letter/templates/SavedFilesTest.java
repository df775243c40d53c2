/*
 * Robolectric tests of the saved-templates screen and its two pager pages, one listing PDFs and
 * one listing drafts. Helpers write small PDFs into a named folder under external storage, open
 * the screen with or without the storage write permission, find a page fragment by type and read a
 * row's file name. Each test clicks a row's cards, then checks the folder on disk, the list's rows
 * and the intents the screen starts.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.jalvinor.zone.offline.personal.official.letter.templates.Lists.row;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {

    /**
     * Creates the folder under the external storage root, or keeps it if it already exists. Each
     * name is written as a one-page PDF that holds only the paragraph "Dear Sir", and a file with
     * that name is overwritten. The draft test later expects the editor to receive that text.
     */
    private static File folder(String name, String... pdfs) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        dir.mkdirs();
        for (String pdf : pdfs) {
            Document document = new Document();
            // The writer must be attached before open(), and close() ends the document so the file
            // is a complete PDF.
            PdfWriter.getInstance(document, new FileOutputStream(new File(dir, pdf)));
            document.open();
            document.add(new Paragraph("Dear Sir"));
            document.close();
        }
        return dir;
    }

    /**
     * The permission is granted on the application's shadow before setupActivity creates and
     * resumes the screen, so a check made while the screen starts already sees it. With false,
     * nothing is granted.
     */
    private static Saved_Templates open(boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.setupActivity(Saved_Templates.class);
    }

    /**
     * Returns the first fragment of the type that the manager holds at this moment. If none is
     * found, the AssertionError fails the test with the type's name instead of a later null
     * pointer.
     */
    private static <T extends Fragment> T page(Saved_Templates screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.pdf_file_name)).getText().toString();
    }

    /**
     * Names are compared as sets because File.list() promises no order.
     */
    private static Set<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    // FileProvider keeps each authority's folders in a static cache, and each test has its own
    // external storage folder
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // The field is private and static, so it is made accessible and read with a null instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Clicks the first row's share card. The next started activity must be an ACTION_SEND of
     * application/pdf whose stream URI has the package name as its authority and ends in the given
     * file. getNextStartedActivity removes the intent it returns, so later checks see only newer
     * intents.
     */
    private static void assertShared(Saved_Templates screen, RecyclerView list, String file) {
        row(list, 0).findViewById(R.id.share_card).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(screen.getPackageName(), stream.getAuthority());
        assertEquals(file, stream.getLastPathSegment());
    }

    @Test
    public void tabsMoveThePagerAndTheUnderline() {
        Saved_Templates screen = open(false);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof Pdf_fragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof Draft_fragment);

        // The first tab selects page 0 and shows only the PDF underline, and the second tab does
        // the reverse. The menu button finishes the screen.
        screen.findViewById(R.id.linearApps).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pdf_line_image).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.draft_line_image).getVisibility());

        screen.findViewById(R.id.linearPics).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.pdf_line_image).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.draft_line_image).getVisibility());

        screen.findViewById(R.id.nav_menu).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePdfsAreListedOnceThePermissionIsGranted() throws Exception {
        // The PDF exists before the screen opens, but without the permission the list stays empty
        // and a request for WRITE_EXTERNAL_STORAGE is recorded.
        folder("LetterTemplates", "a.pdf");
        Saved_Templates screen = open(false);
        Pdf_fragment pdfs = page(screen, Pdf_fragment.class);
        assertEquals(0, pdfs.recyclerView.getAdapter().getItemCount());
        String[] requested = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Passing the requested permissions with a granted result to the fragment's callback plays
        // the user accepting, after which the list shows the file.
        pdfs.onRequestPermissionsResult(1001, requested, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("a.pdf", name(pdfs.recyclerView, 0));
    }

    @Test
    public void pdfsAreRenamedSharedOpenedAndDeleted() throws Exception {
        File dir = folder("LetterTemplates", "a.pdf", "b.pdf", "c.pdf");
        Saved_Templates screen = open(true);
        Pdf_fragment pdfs = page(screen, Pdf_fragment.class);
        RecyclerView list = pdfs.recyclerView;
        assertEquals(set("a.pdf", "b.pdf", "c.pdf"), set(dir.list()));
        assertEquals(3, list.getAdapter().getItemCount());

        // The first row's name is read rather than assumed, since this test fixes no order.
        String first = name(list, 0);
        row(list, 0).findViewById(R.id.rename_card).performClick();
        EditText newName = pdfs.saveAsPdfDialog.findViewById(R.id.filename_editbox);
        // The dialog opens with the name stripped of ".pdf", so "a.pdf" shows as "a". Saving
        // "renamed" moves the file to renamed.pdf and updates row 0 in place.
        assertEquals(first.replace(".pdf", ""), newName.getText().toString());
        newName.setText("renamed");
        pdfs.saveAsPdfDialog.findViewById(R.id.save_btn).performClick();
        assertFalse(new File(dir, first).exists());
        assertTrue(new File(dir, "renamed.pdf").exists());
        assertEquals("renamed.pdf", name(list, 0));

        // Sharing must now use renamed.pdf, which shows that the row's file changed along with its
        // text.
        assertShared(screen, list, "renamed.pdf");

        row(list, 0).findViewById(R.id.file_layout).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals(screen.getPackageName(), view.getData().getAuthority());

        // two deletes in a row remove those two files and rows, and no other
        String third = name(list, 2);
        // After the first delete, the former second row moves to position 0, so this click removes
        // it. Only the third name, read beforehand, remains.
        row(list, 0).findViewById(R.id.delete_card).performClick();
        row(list, 0).findViewById(R.id.delete_card).performClick();
        assertEquals(set(third), set(dir.list()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(third, name(list, 0));

        // after the deletes, a rename still acts on the row tapped
        row(list, 0).findViewById(R.id.rename_card).performClick();
        // newName was fetched for the first rename, so this step relies on the fragment showing
        // the same saveAsPdfDialog again.
        newName.setText("kept");
        pdfs.saveAsPdfDialog.findViewById(R.id.save_btn).performClick();
        assertEquals(set("kept.pdf"), set(dir.list()));
        assertEquals("kept.pdf", name(list, 0));
    }

    @Test
    public void draftsAreListedDeletedAndReopenedInTheEditor() throws Exception {
        // Row names are matched to disk names after swapping ".txt" for ".pdf". A row reading
        // c.txt therefore matches c.pdf on disk.
        File dir = folder("ExampleTemplatesDrafts", "a.pdf", "b.pdf", "c.pdf");
        Saved_Templates screen = open(true);
        Draft_fragment drafts = page(screen, Draft_fragment.class);
        // the pager makes a page's view again once it is back: each draft is listed once
        screen.getSupportFragmentManager().beginTransaction().detach(drafts).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(drafts).commitNow();
        RecyclerView list = drafts.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount());

        String third = name(list, 2);
        row(list, 0).findViewById(R.id.delete_card).performClick();
        row(list, 0).findViewById(R.id.delete_card).performClick();
        assertEquals(set(third.replace(".txt", ".pdf")), set(dir.list()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(third, name(list, 0));
        // The share URI must end in the name as stored on disk, which can differ from the row
        // text.
        assertShared(screen, list, dir.list()[0]);

        row(list, 0).findViewById(R.id.file_layout).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlainLetter_page.class.getName(), intent.getComponent().getClassName());
        assertEquals(dir.list()[0], intent.getStringExtra("LetterName"));

        // Robolectric does not run the page, so onPageFinished is invoked by hand. The last loaded
        // URL must be a javascript: call to readTextFile that carries the file's "Dear Sir".
        PlainLetter_page editor = Robolectric.buildActivity(PlainLetter_page.class, intent).setup().get();
        WebView webView = editor.findViewById(R.id.webviewplain);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/editor.html");
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:readTextFile(") && url.contains("Dear Sir"));

        // Renaming a draft to "kept" leaves kept.txt as the only file and as the row's name.
        row(list, 0).findViewById(R.id.rename_card).performClick();
        ((EditText) drafts.saveAsPdfDialog.findViewById(R.id.filename_editbox)).setText("kept");
        drafts.saveAsPdfDialog.findViewById(R.id.save_btn).performClick();
        assertEquals(set("kept.txt"), set(dir.list()));
        assertEquals("kept.txt", name(list, 0));
    }
}
