// Stand-in for FlycoDialog's BaseAlertDialog (not served by any registry): title, content and 1-3 buttons built in code.
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {

    private String mTitle = "";
    private String mContent = "";
    private int mBtnNum = 2;
    private String[] mBtnTexts = {"OK", "Cancel", ""};
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];
    private TextView mTvTitle;
    private TextView mTvContent;
    private final Button[] mButtons = new Button[3];

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    @SuppressWarnings("unchecked")
    public T title(String title) {
        mTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T content(String content) {
        mContent = content;
        return (T) this;
    }

    /** Number of buttons, 1 to 3. */
    @SuppressWarnings("unchecked")
    public T btnNum(int btnNum) {
        mBtnNum = btnNum;
        return (T) this;
    }

    /** Button texts, in button order. */
    @SuppressWarnings("unchecked")
    public T btnText(String... btnTexts) {
        System.arraycopy(btnTexts, 0, mBtnTexts, 0, Math.min(btnTexts.length, 3));
        return (T) this;
    }

    /** One listener per button, in button order; a button without one dismisses the dialog. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @Override
    public View onCreateView() {
        Context ctx = getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp2px(16);
        root.setPadding(pad, pad, pad, dp2px(8));
        root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        mTvTitle = new TextView(ctx);
        mTvTitle.setTextSize(18);
        mTvTitle.setTextColor(Color.BLACK);
        root.addView(mTvTitle);
        mTvContent = new TextView(ctx);
        mTvContent.setTextSize(15);
        mTvContent.setPadding(0, dp2px(12), 0, dp2px(12));
        root.addView(mTvContent);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            mButtons[i] = new Button(ctx);
            mButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mListeners.length && mListeners[index] != null) {
                        mListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            // Buttons sit left to right in index order, and btnNum keeps the first ones. In
            // FlycoDialog a single button sits in the middle, and with three buttons the second
            // text and listener go to the right-hand button.
            bar.addView(mButtons[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(bar);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setVisibility(mTitle.isEmpty() ? View.GONE : View.VISIBLE);
        mTvContent.setText(mContent);
        for (int i = 0; i < 3; i++) {
            mButtons[i].setText(mBtnTexts[i]);
            mButtons[i].setVisibility(i < mBtnNum ? View.VISIBLE : View.GONE);
        }
    }
}
