/*
 * Caches references to the widgets of one program-list row so binding code can fill them without
 * looking views up again. The constructor resolves each field once from the inflated row by
 * resource id. The fields are public, so the adapter reads and sets them directly.
 */
package com.jalmedex.cross.Fragment.ProgramList.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.github.czy1121.view.CornerLabelView;
import com.jalmedex.cross.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;

import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

public class ProgramList_Item_ViewHolder extends RecyclerView.ViewHolder {
    public CornerLabelView lblNo;
    public CornerLabelView lblCheckInOut;
    public GifImageView gifMain;
    public GifImageView gifMiniUp;
    public GifImageView gifMiniDown;
    public RoundCornerProgressBar pbSpeed;
    public RoundCornerProgressBar pbDelayTime;
    public TextView tvItemTypeName;
    /**
     * Single-select group holding the three circular toggles below, so at most one of small,
     * middle or big is checked at a time.
     */
    public SingleSelectToggleGroup groupFontChoices;
    public CircularToggle choice_small;
    public CircularToggle choice_middle;
    public CircularToggle choice_big;
    public ImageView imgStatic;     //静态文字
    public ImageView imgClassAnimation; //滚动文字
    public ImageView imgSpecilAnimation; //特效文字
    /**
     * AutofitTextView shrinks its text size so the text fits the available width.
     */
    public AutofitTextView tvText;
    public ImageView imgWorkType;
    public ProgramList_Item_ViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the row layout lacks an id, so any layout used with this
        // holder needs every id looked up here.
        groupFontChoices = itemView.findViewById(R.id.groupFontChoices);
        choice_small = itemView.findViewById(R.id.choice_small);
        choice_middle = itemView.findViewById(R.id.choice_middle);
        choice_big = itemView.findViewById(R.id.choice_big);
        lblNo = itemView.findViewById(R.id.lblNo);
        lblCheckInOut = itemView.findViewById(R.id.lblCheckInOut);
        gifMain = itemView.findViewById(R.id.gifMain);
        gifMiniUp = itemView.findViewById(R.id.gifMiniUp);
        gifMiniDown = itemView.findViewById(R.id.gifMiniDown);
        pbSpeed = itemView.findViewById(R.id.pbSpeed);
        pbDelayTime = itemView.findViewById(R.id.pbDelayTime);
        imgStatic = itemView.findViewById(R.id.imgStatic);
        imgClassAnimation = itemView.findViewById(R.id.imgClassAnimation);
        imgSpecilAnimation = itemView.findViewById(R.id.imgSpecilAnimation);
        tvItemTypeName = itemView.findViewById(R.id.tvItemTypeName);
        tvText = itemView.findViewById(R.id.tvText);
        // The field name and the resource id differ here: the view is looked up as img_work_type.
        imgWorkType = itemView.findViewById(R.id.img_work_type);

    }
}
