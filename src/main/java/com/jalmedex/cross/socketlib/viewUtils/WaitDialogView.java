package com.jalmedex.cross.socketlib.viewUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.cross.R;

public class WaitDialogView {

    /**
     * Each call builds a new dialog and returns it without showing it; nothing here keeps it or
     * its screen. The layout's ImageView must hold an AnimationDrawable, or the cast throws
     * ClassCastException.
     */
    public static Dialog waitDialogView(Context context){
        Dialog progressDialog = new Dialog(context, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.view_dialog_wait);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = progressDialog.findViewById(R.id.tv_loading_msg);
        ImageView waitImage = progressDialog.findViewById(R.id.i_dialog_wait);
        AnimationDrawable waitAnimation = (AnimationDrawable) waitImage.getDrawable();
        waitAnimation.start();
        // Outside touches do not dismiss the dialog, but the back key still can.
        progressDialog.setCanceledOnTouchOutside(false);
        msg.setText(context.getResources().getString(R.string.i18n_send_wait));
        return progressDialog;
    }

}
