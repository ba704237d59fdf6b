/*
 * Binds DeviceDetailActivity's views. It fills btn_edit_program and mToolbar from a root view and
 * sends clicks on the edit, new-program and setting views to onClicked through debouncing
 * listeners. The three views are kept so that unbind can detach their listeners and clear the
 * target's fields; a second unbind throws.
 */
package com.jalmedex.cross.Activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
    private DeviceDetailActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View view7f09005c;
    private View view7f090060;
    private View view7f0901b1;

    public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description when the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.btn_edit_program, "field 'btn_edit_program' and method 'onClicked'");
        target.btn_edit_program = Utils.castView(view, R.id.btn_edit_program, "field 'btn_edit_program'", Button.class);
        view7f09005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_barMain, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btn_new_program, "method 'onClicked'");
        view7f090060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'onClicked'");
        view7f0901b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceDetailActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_edit_program = null;
        target.mToolbar = null;

        view7f09005c.setOnClickListener(null);
        view7f09005c = null;
        view7f090060.setOnClickListener(null);
        view7f090060 = null;
        view7f0901b1.setOnClickListener(null);
        view7f0901b1 = null;
    }
}
