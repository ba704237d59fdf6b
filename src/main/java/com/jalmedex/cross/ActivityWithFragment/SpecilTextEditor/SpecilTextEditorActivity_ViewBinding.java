/*
 * Wires SpecilTextEditorActivity's views and clicks. The constructor fills the image, name and gif
 * container fields from source and routes taps on the new and cancel buttons to onClicked. unbind
 * clears those fields, detaches both listeners and drops the target, so a second call throws.
 */
package com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class SpecilTextEditorActivity_ViewBinding implements Unbinder {
    private SpecilTextEditorActivity target;

    private View btnNewProgramItemView;
    private View btnCancelProgramItemView;

    /**
     * Takes the window's decor view as source, so the activity's content view must already be set.
     */
    public SpecilTextEditorActivity_ViewBinding(SpecilTextEditorActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SpecilTextEditorActivity_ViewBinding(final SpecilTextEditorActivity target, View source) {
        this.target = target;
        target.img_program_random = Utils.findRequiredViewAsType(source, R.id.img_program_random, "field 'img_program_random'", ImageView.class);
        target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
        target.gif_container = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gif_container'",LinearLayout.class);

        btnNewProgramItemView = Utils.findRequiredView(source, R.id.btn_new_program_item, "method 'onClicked'");
        // DebouncingOnClickListener ignores further taps until the next main-thread frame, so a
        // quick double tap runs onClicked once.
        btnNewProgramItemView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
        // Both buttons call the same onClicked with the tapped view, so that method has to tell
        // them apart.
        btnCancelProgramItemView = Utils.findRequiredView(source, R.id.btn_cancel_program_item, "method 'onClicked'");
        btnCancelProgramItemView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SpecilTextEditorActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.img_program_random = null;
            target.tv_Name = null;
            target.gif_container = null;

            // The anonymous listeners capture target, so they are removed as well as the button
            // references.
            btnNewProgramItemView.setOnClickListener(null);
            btnNewProgramItemView = null;
            btnCancelProgramItemView.setOnClickListener(null);
            btnCancelProgramItemView = null;
        }
    }
}
