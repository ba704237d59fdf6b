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
        Dialog mProgressDialog = new Dialog(context, R.style.progress_dialog);
        mProgressDialog.setContentView(R.layout.view_dialog_wait);
        mProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = mProgressDialog.findViewById(R.id.tv_loading_msg);
        ImageView spaceshipImage = mProgressDialog.findViewById(R.id.i_dialog_wait);
        AnimationDrawable spaceshipAnimation = (AnimationDrawable) spaceshipImage.getDrawable();
        spaceshipAnimation.start();
        // Outside touches do not dismiss the dialog, but the back key still can.
        mProgressDialog.setCanceledOnTouchOutside(false);
        msg.setText(context.getResources().getString(R.string.i18n_send_wait));
        return mProgressDialog;
    }

}
