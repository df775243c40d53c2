package com.jalvinor.zone.offline.personal.official.letter.templates;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Helpers for the screens' RecyclerViews. */
final class Lists {
    private Lists() {
    }

    /** Lays the list out, with its pending updates, and returns a row's view. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * An adapter's Filter publishes on the main looper from a worker thread: waits up to two
     * seconds for the list to have the expected rows, and returns the rows it has.
     */
    static int filtered(RecyclerView list, int expectedRows) throws InterruptedException {
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != expectedRows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.getAdapter().getItemCount();
    }
}
