// Replacement for the colour picker library's listener (not the library's code).
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
