/*
 * Connects ProgramsForLoadFragment's mRecyclerView field to the layout view with id id_gridView
 * when ButterKnife.bind runs, and clears that field again on unbind.
 */
package com.jalmedex.cross.Fragment.LoadProgram;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ProgramsForLoadFragment_ViewBinding implements Unbinder {
    private ProgramsForLoadFragment target;




    @UiThread
    public ProgramsForLoadFragment_ViewBinding(ProgramsForLoadFragment target, View source) {
        this.target = target;
        // Throws if the view is missing or is not a SwipeRecyclerView, naming the field in the
        // message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source,  R.id.id_gridView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    }


    @Override
    public void unbind()  {
        ProgramsForLoadFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null)  {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
    }
}
