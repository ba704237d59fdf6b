// Stand-in for FlycoDialog's NormalDialog (not served by any registry): a title/content dialog with buttons (see BaseAlertDialog).
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {

    public NormalDialog(Context context) {
        super(context);
    }
}
