/*
 * A single callback that passes one flag saying whether checkboxes should be shown.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.Interfaces;

public interface Notificaiton_Interface {
    void showCheckBox(boolean showCheckBox);
}
