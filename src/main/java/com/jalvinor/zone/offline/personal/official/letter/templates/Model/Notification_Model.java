/*
 * Carries one notification row's stored columns together with a check flag for the Notification
 * screen. Every field is set in the constructor and read back through getters; only check can
 * change afterwards, through setCheck.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Model;

/**
 * One row of notification_table, with the check state it has on the Notification screen.
 */
public class Notification_Model
{
    int id;
    String title;
    String description;
    String date;
    String time;
    /**
     * The only field with a setter; whether a row is selected is kept here, apart from its view.
     */
    boolean check;

    public Notification_Model(int id, String title, String description, String date, String time, boolean check) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.date = date;
        this.time = time;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
