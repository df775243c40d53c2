package com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces;

/**
 * Edit and copy callbacks. Both carry the template index and the letter index.
 */
public interface MyClick {
    void editListener(String data, int templatePosition, int nestedLetterPosition);
    void copyText(String data, int templatePosition, int nestedLetterPosition);
}
