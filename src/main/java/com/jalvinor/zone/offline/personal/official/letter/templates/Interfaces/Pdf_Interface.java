/*
 * Row actions for a listed file, each given the file name and the row position reported by
 * Pdf_Adaptor.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces;

public interface Pdf_Interface {
    void renameFile(String name, int position);

    void shareFile(String name, int position);

    void deleteFile(String name,int position);

    void showFile(String name,int position);
}
