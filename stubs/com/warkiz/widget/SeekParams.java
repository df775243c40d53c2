// Replacement for the seek bar library's SeekParams (not the library's code): what onSeeking
// receives; nothing in the app reads it.
package com.warkiz.widget;

public class SeekParams {
}
