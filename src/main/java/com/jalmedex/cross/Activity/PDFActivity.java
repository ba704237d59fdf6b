/*
 * Shows a PDF manual from the app's assets, named by the "FileName" Intent extra. onCreate
 * switches a portrait screen to landscape, binds the toolbar and colors the status bar. It then
 * loads the file, with this activity registered as page-change, load and draw listener.
 * onPageChanged updates the page counter text, and the load and draw callbacks do nothing.
 */
package com.jalmedex.cross.Activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.R;

import java.io.File;

public class PDFActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    /**
     * Found by id in onCreate rather than bound by ButterKnife like the toolbar.
     */
    private PDFView pdfView;
    private TextView pdf_page;

    private Activity mContext;

    @BindView(R.id.tool_barMain)
    Toolbar mToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // Only a portrait start requests landscape.
        if (this.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        mContext = this;

        BindActivity();


        DBConfigInit();

        BuildUI();

        pdfView = (PDFView) findViewById(R.id.pdfview);
        pdf_page = (TextView) findViewById(R.id.pdf_page);
        String FileName = getIntent().getStringExtra("FileName");
        // An empty name falls back to the general Manual.pdf.
        if (FileName.isEmpty())
            FileName = "Manual.pdf";

        displayFromAssets(FileName);
    }

    private void BuildUI() {
        int color_actionBar = ((ColorDrawable) mToolbar.getBackground()).getColor();
        int color_statusBar = color_actionBar;
        StatusBarUtils.setColor(this, color_statusBar, 0);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void DBConfigInit() {

    }

    private void BindActivity() {
        //绑定Activity ButterKnife
        ButterKnife.bind(this);
    }

    /**
     * 展示pdf
     *
     * @param assetFileName
     */
    private void displayFromAssets(String assetFileName) {
        // Pages swipe horizontally with the minimap hidden, and this activity receives the page,
        // load and draw callbacks.
        pdfView.fromAsset(assetFileName)
                .defaultPage(1)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .showMinimap(false)
                .swipeVertical(false)
                .enableSwipe(true)
                .load();
    }

    /**
     * 展示pdf
     *
     * @param file
     */
    private void displayFromFile(File file) {
        // Same setup as displayFromAssets, but it reads a File and starts at page 6.
        pdfView.fromFile(file)
                .defaultPage(6)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .showMinimap(false)
                .swipeVertical(false)
                .enableSwipe(true)
                .load();

    }


    /**
     * 获取pdf文档页面跳转
     *
     * @param page
     * @param pageCount
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // Shows the current page over the total, for example "3/20" for page 3 of 20.
        pdf_page.setText(String.format("%s/%s", page, pageCount));

    }

    /**
     * pdf文档总页数
     *
     * @param nbPages
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }


}
