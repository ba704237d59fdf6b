// Stand-in for HeinsInputDialog (not served by any registry): an AppCompat AlertDialog with one EditText that hands its text to a listener.
package br.com.alnefen.heinsinputdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import br.com.alnefen.heinsinputdialogs.interfaces.OnInputStringListener;

public class HeinsInputDialog {

    private final Context mContext;
    private final EditText mEditText;
    private String mTitle;
    private OnInputStringListener mStringListener;

    public HeinsInputDialog(Context context) {
        mContext = context;
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
    }

    /** OK hands the text to listener; the dialog closes unless the listener returns true. */
    public HeinsInputDialog setPositiveButton(OnInputStringListener listener) {
        mStringListener = listener;
        return this;
    }

    public HeinsInputDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public HeinsInputDialog setHint(String hint) {
        mEditText.setHint(hint);
        return this;
    }

    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(mEditText)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        // Set after show() so that OK does not always close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean keepOpen = mStringListener != null
                        && mStringListener.onInputString(dialog, mEditText.getText().toString());
                if (!keepOpen) dialog.dismiss();
            }
        });
    }
}
