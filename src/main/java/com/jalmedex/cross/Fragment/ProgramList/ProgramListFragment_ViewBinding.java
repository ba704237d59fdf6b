/*
 * Fills the five view fields of ProgramListFragment by looking each one up by id and type in the
 * given root view, and clears those fields again on unbind. Utils.findRequiredViewAsType fails
 * when a view is missing or has a different type.
 */
package com.jalmedex.cross.Fragment.ProgramList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ProgramListFragment_ViewBinding implements Unbinder {
  private ProgramListFragment target;

  public ProgramListFragment_ViewBinding(ProgramListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_gridView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.img_program_random = Utils.findRequiredViewAsType(source, R.id.img_program_random, "field 'img_program_random'", ImageView.class);
    target.tv_programName = Utils.findRequiredViewAsType(source, R.id.textView_ProgramName, "field 'tv_programName'", TextView.class);
    target.imgProgramReName = Utils.findRequiredViewAsType(source, R.id.img_program_rename, "field 'imgProgramReName'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProgramListFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means that code reaching them after unbind fails on a null
    // reference.
    target.mRecyclerView = null;
    target.textView = null;
    target.img_program_random = null;
    target.tv_programName = null;
    target.imgProgramReName = null;
  }
}
