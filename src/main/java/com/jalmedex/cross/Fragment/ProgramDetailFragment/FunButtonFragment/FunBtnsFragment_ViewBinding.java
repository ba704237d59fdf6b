/*
 * Fills the three @BindView fields of FunBtnsFragment from the fragment's root view and clears
 * them again on unbind; the fragment's ButterKnife.bind call creates this object.
 */
package com.jalmedex.cross.Fragment.ProgramDetailFragment.FunButtonFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class FunBtnsFragment_ViewBinding implements Unbinder {
    private FunBtnsFragment target;

    @UiThread
    public FunBtnsFragment_ViewBinding(FunBtnsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.imgExpand = Utils.findRequiredViewAsType(source, R.id.imgExpand, "field 'imgExpand'", ImageView.class);
        target.ll_tools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'll_tools'", LinearLayout.class);
        target.recyclerViewFun = Utils.findRequiredViewAsType(source, R.id.recyclerViewFun, "field 'recyclerViewFun'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        FunBtnsFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgExpand = null;
        target.ll_tools = null;
        target.recyclerViewFun =  null;

    }
}
