// Stand-in for SignSeekBar's SignConfigBuilder (com.zhouyou, not served by any registry): chained settings applied to the bar by build(); the section text settings are kept but this stand-in draws no section marks.
package com.zhouyou.view.seekbar;

public class SignConfigBuilder {

    private final SignSeekBar mBar;
    float min;
    float max = 100;
    float progress;
    int sectionCount;
    int thumbColor;
    int sectionTextColor;
    int sectionTextSize;
    int sectionTextPosition;

    SignConfigBuilder(SignSeekBar bar) {
        mBar = bar;
    }

    public SignConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public SignConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public SignConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public SignConfigBuilder sectionCount(int count) {
        sectionCount = count;
        return this;
    }

    public SignConfigBuilder thumbColor(int color) {
        thumbColor = color;
        return this;
    }

    public SignConfigBuilder sectionTextColor(int color) {
        sectionTextColor = color;
        return this;
    }

    public SignConfigBuilder sectionTextSize(int sp) {
        sectionTextSize = sp;
        return this;
    }

    public SignConfigBuilder sectionTextPosition(int position) {
        sectionTextPosition = position;
        return this;
    }

    public void build() {
        mBar.config(this);
    }
}
