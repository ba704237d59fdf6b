/*
 * Shows one of three fixed images in a zoomable PhotoView, chosen by the PDF_TYPE int extra, and a
 * broken-image icon for any other value; the back icon and the OK button both close the screen.
 * ButterKnife binds the annotated views and clicks, while the PhotoView is looked up directly
 * after binding.
 */
package com.jalmedex.cross.socketlib;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.R;

public class LocationPDFActivity extends BaseActivity {
    private static final String TAG = "LocationPDFActivity";

    @BindView(R.id.loc_back)
    ImageView locBack;

    @BindView(R.id.btn_loc_ok)
    Button btnLocOk;
    @BindView(R.id.loc_ico_broken)
    ImageView locIcoBroken;
    Context mContext;

    PhotoView locIcoPdf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_pdf);
        ButterKnife.bind(this);

        mContext = this;

        // A missing extra gives -1, which falls through to the broken-image branch.
        int PDF_Type = getIntent().getIntExtra("PDF_TYPE", -1);


        locIcoPdf =  findViewById(R.id.loc_ico_pdf);
        // enable() turns on the view's zoom handling before an image is set.
        locIcoPdf.enable();
        if(PDF_Type == 0) {
            locIcoPdf.setImageResource(R.drawable.ico_0);
        }else if(PDF_Type == 1){
            locIcoPdf.setImageResource(R.drawable.ico_1);
        }else if(PDF_Type == 2){
            locIcoPdf.setImageResource(R.drawable.ico_2);
        }else{

            // The PhotoView is removed from the layout and the broken icon takes its place.
            locIcoPdf.setVisibility(View.GONE);
            locIcoBroken.setVisibility(View.VISIBLE);
            locIcoBroken.setImageResource(R.drawable.ico_broken);
        }

    }


    /**
     * Both ids share one case and just finish.
     */
    @OnClick({R.id.loc_back, R.id.btn_loc_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_loc_ok:
            case R.id.loc_back:
                finish();
                break;
        }
    }

    private String getResourcesUri(@DrawableRes int id) {
        Resources resources = getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(id) + "/"
                + resources.getResourceTypeName(id) + "/"
                + resources.getResourceEntryName(id);
    }

}
