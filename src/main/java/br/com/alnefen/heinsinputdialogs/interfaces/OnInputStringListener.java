/*
 * Callback handed the AlertDialog and an entered String, returning a boolean.
 */
package br.com.alnefen.heinsinputdialogs.interfaces;

import androidx.appcompat.app.AlertDialog;

public interface OnInputStringListener {
    boolean onInputString(AlertDialog dialog, String result);
}
