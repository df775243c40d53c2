package com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces;

/**
 * Edit and copy callbacks. Both carry the note's text, its row id and its row position.
 */
public interface MyClick {
    void editListener(String text, int id, int position);
    void copyText(String text, int id, int position);
}
