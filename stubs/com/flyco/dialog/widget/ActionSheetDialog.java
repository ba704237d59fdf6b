// Stand-in for FlycoDialog's ActionSheetDialog (not served by any registry): a list of items and a cancel button built in code.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {

    private final String[] mItems;
    private boolean mTitleShow = true;
    private float mTitleTextSizeSp = 14.5f;
    private String mCancelText = "Cancel";
    private OnOperItemClickL mOnOperItemClickL;
    private TextView mTvTitle;
    private Button mBtnCancel;

    /** animateView is not used here. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items;
        widthScale(0.95f);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mTitleShow = isTitleShow;
        return this;
    }

    public ActionSheetDialog cancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float titleTextSize_SP) {
        mTitleTextSizeSp = titleTextSize_SP;
        return this;
    }

    /** Called with the clicked item; the sheet stays open until the listener dismisses it. */
    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        Context ctx = getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        // Nothing in this stub ever sets this title's text, so a shown title is an empty line;
        // FlycoDialog's ActionSheetDialog has a title setter and a default title.
        mTvTitle = new TextView(ctx);
        mTvTitle.setGravity(Gravity.CENTER);
        root.addView(mTvTitle);
        ListView list = new ListView(ctx);
        list.setAdapter(new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, mItems));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(list);
        mBtnCancel = new Button(ctx);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(mBtnCancel);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setTextSize(mTitleTextSizeSp);
        mTvTitle.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
        mBtnCancel.setText(mCancelText);
    }
}
