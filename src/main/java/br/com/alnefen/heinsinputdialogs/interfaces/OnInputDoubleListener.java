/*
 * Callback handed the AlertDialog and a parsed Double, returning a boolean.
 */
package br.com.alnefen.heinsinputdialogs.interfaces;

import androidx.appcompat.app.AlertDialog;

public interface OnInputDoubleListener {
    boolean onInputDouble(AlertDialog dialog,Double result);
}
