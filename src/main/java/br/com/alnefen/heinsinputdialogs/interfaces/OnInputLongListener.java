/*
 * Callback handed the AlertDialog and a parsed Long, returning a boolean.
 */
package br.com.alnefen.heinsinputdialogs.interfaces;

import androidx.appcompat.app.AlertDialog;

public interface OnInputLongListener {
    boolean onInputLong(AlertDialog dialog,Long result);
}
