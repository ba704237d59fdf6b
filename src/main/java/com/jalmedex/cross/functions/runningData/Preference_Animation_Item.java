/*
 * Carries the settings of one animation entry as plain mutable state: a name, int codes for type,
 * speed, time, size and color, boolean card and ll flags, and a linked
 * Preference_Text_Item_Content. No member checks or converts a value. Each setter stores its
 * argument as given and each getter returns it unchanged, so the ints start at 0, the booleans at
 * false, and the name and content at null until they are set. Gif_Status holds a reference to an
 * instance of this class alongside its own flags.
 */
package com.jalmedex.cross.functions.runningData;

public class Preference_Animation_Item {
    /*
     * 0. 名字
     * */
    private String name;
    /*1. 入场方式*/
    private int move_in_type;
    /*2. 工作时间类型*/
    private int work_time_type;
    /* 3 .出场模式*/
    private int move_out_type;
    /* 4. 显示模式*/
    private int diaplay_type;
    /* 5. 翻转模式*/
    private int reverse_type;
    /* 6. 移动速度*/
    private int move_speed;
    /* 7. 停留时间*/
    private int stay_time;
    /* 8. 字号*/
    private int font_size;
    /* 9. 迷你十字架*/
    private int mini_cross_type;
    /* 10. 程序显示(时间，日期)*/
    private int ptogram_type;
    /* 11. 文字颜色*/
    private int text_color;
    /* 12. 动画颜色*/
    private int animation_color;


    /*13 . 停留时间卡片*/
    private boolean card_work_time_type;
    /*13 . 字号卡片*/
    private boolean card_font_size;
    /*14. 文字卡片1*/
    private boolean card_text1;
    /*15. 文字卡片2*/
    private boolean card_text2;
    /*16. 设置卡片*/
    private boolean card_configs;
    /*17. 显示风格卡片*/
    private boolean ll_display_type;
    /*18. 迷你十字架*/
    private boolean ll_mini_cross_type;
    /*19. 翻转模式*/
    private boolean ll_reverse_type;
    /*20. 移动速度*/
    private boolean card_speed;
    /*21. 停留时间*/
    private boolean card_stay_time;
    /*22. 显示内容*/
    private Preference_Text_Item_Content Preference_Text_Item_Content;
    /*23. 名字卡片*/
    private boolean card_name;
    /**
     * Like every boolean flag in this class, card_name is read through a get-prefixed method, not
     * an is-prefixed one.
     */
    public boolean getCard_name() {
        return card_name;
    }

    public void setCard_name(boolean card_name) {
        this.card_name = card_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * No range check is applied to any int setting, so zero, negative and large values are all
     * stored exactly as given. The meaning of each code is decided outside this class.
     */
    public void setWork_time_type(int work_time_type) {
        this.work_time_type = work_time_type;
    }

    public int getWork_time_type() {
        return this.work_time_type;
    }

    /**
     * move_in_type and move_out_type are separate fields, so an entry can set one and leave the
     * other at its default of 0.
     */
    public void setMove_in_type(int move_in_type) {
        this.move_in_type = move_in_type;
    }

    public int getMove_in_type() {
        return this.move_in_type;
    }

    public void setMove_out_type(int move_out_type) {
        this.move_out_type = move_out_type;
    }

    public int getMove_out_type() {
        return this.move_out_type;
    }

    public void setDiaplay_type(int diaplay_type) {
        this.diaplay_type = diaplay_type;
    }

    public int getDiaplay_type() {
        return this.diaplay_type;
    }

    public void setReverse_type(int reverse_type) {
        this.reverse_type = reverse_type;
    }

    public int getReverse_type() {
        return this.reverse_type;
    }

    /**
     * move_speed has no unit or bound applied here, and a speed of 0 is kept rather than rejected.
     */
    public void setMove_speed(int move_speed) {
        this.move_speed = move_speed;
    }

    public int getMove_speed() {
        return this.move_speed;
    }

    /**
     * stay_time is independent of the card_stay_time flag, and setting either one never changes
     * the other.
     */
    public void setStay_time(int stay_time) {
        this.stay_time = stay_time;
    }

    public int getStay_time() {
        return this.stay_time;
    }

    /**
     * This font_size is separate from FontSize in Preference_Text_Item_Content. Neither setter
     * copies its value into the other, so the two sizes can differ.
     */
    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public int getFont_size() {
        return this.font_size;
    }

    public void setMini_cross_type(int mini_cross_type) {
        this.mini_cross_type = mini_cross_type;
    }

    public int getMini_cross_type() {
        return this.mini_cross_type;
    }

    public void setPtogram_type(int ptogram_type) {
        this.ptogram_type = ptogram_type;
    }

    public int getPtogram_type() {
        return this.ptogram_type;
    }

    /**
     * Colors are plain ints, and no channels are packed or unpacked here, so whatever encoding the
     * caller uses comes back unchanged.
     */
    public void setText_color(int text_color) {
        this.text_color = text_color;
    }

    public int getText_color() {
        return this.text_color;
    }
    public void setAnimation_color(int animation_color) {
        this.animation_color = animation_color;
    }

    public int getAnimation_color() {
        return this.animation_color;
    }

    /**
     * Each card_ and ll_ flag has its own field, so toggling one leaves every other flag, and the
     * matching int setting, untouched.
     */
    public void setCard_work_time_type(boolean card_work_time_type) {
        this.card_work_time_type = card_work_time_type;
    }

    public boolean getCard_work_time_type() {
        return this.card_work_time_type;
    }

    public void setCard_font_size(boolean card_font_size) {
        this.card_font_size = card_font_size;
    }

    public boolean getCard_font_size() {
        return this.card_font_size;
    }
   public void setCard_text1(boolean card_text1) {
        this.card_text1 = card_text1;
    }

    public boolean getCard_text1() {
        return this.card_text1;
    }
    public void setCard_text2(boolean card_text2) {
        this.card_text2 = card_text2;
    }

    public boolean getCard_text2() {
        return this.card_text2;
    }
    public void setCard_configs(boolean card_configs) {
        this.card_configs = card_configs;
    }

    public boolean getCard_configs() {
        return this.card_configs;
    }
    public void setLl_display_type(boolean ll_display_type) {
        this.ll_display_type = ll_display_type;
    }

    public boolean getLl_display_type() {
        return this.ll_display_type;
    }

    public void setLl_mini_cross_type(boolean ll_mini_cross_type) {
        this.ll_mini_cross_type = ll_mini_cross_type;
    }

    public boolean getLl_mini_cross_type() {
        return this.ll_mini_cross_type;
    }
    public void setLl_reverse_type(boolean ll_reverse_type) {
        this.ll_reverse_type = ll_reverse_type;
    }

    public boolean getLl_reverse_type() {
        return this.ll_reverse_type;
    }
    public void setCard_speed(boolean card_speed) {
        this.card_speed = card_speed;
    }

    public boolean getCard_speed() {
        return this.card_speed;
    }
    public void setCard_stay_time(boolean card_stay_time) {
        this.card_stay_time = card_stay_time;
    }

    public boolean getCard_stay_time() {
        return this.card_stay_time;
    }

    /**
     * The content object is stored by reference, not copied, so later edits made through another
     * reference are seen here. Passing null removes the link.
     */
    public void setPreference_Text_Item_Content(Preference_Text_Item_Content Preference_Text_Item_Content) {
        this.Preference_Text_Item_Content = Preference_Text_Item_Content;
    }

    /**
     * Returns null until a content object has been set, so callers that read its text or style
     * must check for that first.
     */
    public Preference_Text_Item_Content getPreference_Text_Item_Content() {
        return this.Preference_Text_Item_Content;
    }
}
