package com.jalvinor.zone.offline.personal.official.letter.templates.Model;

/**
 * Holds the name of one saved file in the PDF or draft folder.
 */
public class Pdf_Model
{
    String file_name;

    public Pdf_Model(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
