/*
 * Holds a letter template name and a numeric ID, with a getter and a setter for each.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Model;

public class Letter_model
{

    String template_names;
    int ID;
    public Letter_model(String template_names, int ID) {
        this.template_names = template_names;
        this.ID = ID;
    }

    /**
     * ID keeps Java's default of 0 when only the name is given.
     */
    public Letter_model(String template_names)
    {
        this.template_names = template_names;
    }


    public String getTemplate_names() {
        return template_names;
    }

    public void setTemplate_names(String template_names) {
        this.template_names = template_names;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
