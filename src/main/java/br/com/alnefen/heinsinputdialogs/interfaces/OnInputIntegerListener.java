/*
 * Callback handed the AlertDialog and a parsed Integer, returning a boolean.
 */
package br.com.alnefen.heinsinputdialogs.interfaces;

import androidx.appcompat.app.AlertDialog;

public interface OnInputIntegerListener {
    boolean onInputInteger(AlertDialog dialog, Integer result);
}
