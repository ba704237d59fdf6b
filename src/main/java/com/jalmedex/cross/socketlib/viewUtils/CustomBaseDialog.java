/*
 * Builds a rounded white dialog with a title, three content lines, an optional icon and two
 * buttons. onCreateView fills the view fields, so it must run before setUiContent, which would
 * otherwise hit null views. Callers attach button handling through the views returned by
 * getUiOkView and getUiNOView.
 */
package com.jalmedex.cross.socketlib.viewUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.jalmedex.cross.R;

public class CustomBaseDialog extends BaseDialog<CustomBaseDialog> {

    private Context mContext;

    public CustomBaseDialog(Context context){
        super(context);
        this.mContext = context;
    }

    private TextView mOk;
    private TextView mNo;
    private ImageView ivIco;
    private TextView mTitle;
    private TextView mContent1;
    private TextView mContent2;
    private TextView mContent3;

    @Override
    public View onCreateView() {
        // Sets the dialog width to three-quarters of the screen width.
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_base, null);
        mOk = inflate.findViewById(R.id.i_dialog_ok);
        mNo = inflate.findViewById(R.id.i_dialog_no);
        ivIco = inflate.findViewById(R.id.i_dialog_ico);
        mTitle = inflate.findViewById(R.id.i_dialog_title);
        mContent1 = inflate.findViewById(R.id.i_dialog_content1);
        mContent2 = inflate.findViewById(R.id.i_dialog_content2);
        mContent3 = inflate.findViewById(R.id.i_dialog_content3);
        // White background with corners of 5 dp, converted to pixels.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    /**
     * Left empty, so the text comes only from setUiContent.
     */
    @Override
    public void setUiBeforShow() {

    }

    public View getUiOkView(){
        return mOk;
    };
    public View getUiNOView(){
        return mNo;
    };
    /**
     * An empty title, content2 or content3 hides its row, and a null one throws
     * NullPointerException at isEmpty. content1 is always shown. The title and the first two
     * content lines turn red. ico is a drawable resource id, and -1 hides the icon.
     */
    public void setUiContent(String title, String content1, String content2, String content3, String ok, String no, int ico){
        if (title.isEmpty() || ("").equals(title)){
            mTitle.setVisibility(View.GONE);
        }else{
            mTitle.setText(title);
        }
        mTitle.setTextColor(Color.RED);
        mContent1.setText(content1);
        mContent1.setTextColor(Color.RED);
        if (content2.isEmpty() || ("").equals(content2)){
            mContent2.setVisibility(View.GONE);
        }else{
            mContent2.setText(content2);
        }
        mContent2.setTextColor(Color.RED);
        if (content3.isEmpty() || ("").equals(content3)){
            mContent3.setVisibility(View.GONE);
        }else{
            mContent3.setText(content3);
        }
        mOk.setText(ok);
        mNo.setText(no);
        mOk.setTextSize(18);
        mNo.setTextSize(18);
        // -1 means no icon
        if (ico == -1){
            ivIco.setVisibility(View.GONE);
        }else{
            ivIco.setImageResource(ico);
        }
    }
}
