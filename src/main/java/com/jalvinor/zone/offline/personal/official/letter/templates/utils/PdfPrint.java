/*
 * Drives a PrintDocumentAdapter through the calls the print framework would make (start, layout,
 * write, finish) to save its pages into a file. printNew starts the adapter and asks for a layout;
 * the layout callback opens the target through getOutputFile and asks for all pages to be written;
 * each write outcome goes through close, which closes the descriptor and then calls onFinish. A
 * failed layout or a file that cannot be opened calls onFinish at once. The only state kept is the
 * PrintAttributes from the constructor; the Context argument is not stored.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Prints a PrintDocumentAdapter (a WebView's page) into a PDF file without the system print
 * dialog: the adapter is laid out with the given attributes, then all its pages are written.
 */
public class PdfPrint
{
    /**
     * Page size, resolution and margins, passed as the new attributes to each layout this instance
     * starts.
     */
    PrintAttributes printAttributes;

    public PdfPrint(PrintAttributes printAttributes, Context context)
    {
        this.printAttributes = printAttributes;
    }

    /**
     * Creates dir/fileName (dir must exist) and writes the adapter's pages into it. cacheDir is kept
     * for callers; the file is written in place.
     */
    public void printNew(final PrintDocumentAdapter printAdapter, final File dir, final String fileName, String cacheDir)
    {
        // onStart must precede onLayout in the adapter's lifecycle; each outcome handled below
        // ends in one onFinish to pair with it.
        printAdapter.onStart();
        // The old attributes are null, as for a first layout, the CancellationSignal is never
        // cancelled, and the empty Bundle carries no print-preview flag.
        printAdapter.onLayout(null, printAttributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                // The file is created only after layout succeeds, so a failed layout leaves
                // nothing on disk.
                final ParcelFileDescriptor output = getOutputFile(dir, fileName);
                // Null means the file could not be created or opened; the adapter is finished
                // without any write.
                if (output == null) {
                    printAdapter.onFinish();
                    return;
                }
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        close(printAdapter, output);
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        Log.d("PdfPrint", "write failed: " + error);
                        close(printAdapter, output);
                    }

                    @Override
                    public void onWriteCancelled() {
                        close(printAdapter, output);
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                Log.d("PdfPrint", "layout failed: " + error);
                printAdapter.onFinish();
            }
        }, new Bundle());
    }

    private ParcelFileDescriptor getOutputFile(File dir, String fileName)
    {
        File file = new File(dir, fileName);
        try {
            // createNewFile returns false for an existing file and the result is ignored;
            // MODE_TRUNCATE then empties it, so saving under an existing name overwrites it. A
            // missing dir makes this throw IOException, which ends in the null return.
            file.createNewFile();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException e) {
            Log.d("PdfPrint", "cannot open " + file + ": " + e);
            return null;
        }
    }

    private void close(PrintDocumentAdapter printAdapter, ParcelFileDescriptor output)
    {
        try {
            // A close failure is only logged, so onFinish below still runs.
            output.close();
        } catch (IOException e) {
            Log.d("PdfPrint", "close failed: " + e);
        }
        printAdapter.onFinish();
    }
}
