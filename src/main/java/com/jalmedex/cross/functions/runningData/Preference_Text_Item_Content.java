/*
 * Holds a piece of text content and its style: a main text, upper and lower second texts, a font
 * size, and bold, italic and underline flags. Every field is set and read independently with no
 * checks, so the strings start null, the size at 0 and the flags at false.
 */
package com.jalmedex.cross.functions.runningData;

public class Preference_Text_Item_Content {
    private String Text;
    private int FontSize;
    private boolean Bold;
    private boolean Italic;

    /**
     * Text2_Up and Text2_Down are declared below their accessors, but they are ordinary instance
     * fields and the order has no effect.
     */
    public String getText2_Up() {
        return Text2_Up;
    }

    public void setText2_Up(String text2_Up) {
        Text2_Up = text2_Up;
    }

    public String getText2_Down() {
        return Text2_Down;
    }

    public void setText2_Down(String text2_Down) {
        Text2_Down = text2_Down;
    }

    private String  Text2_Up;
    private String Text2_Down;

    /**
     * Any int is stored as given, including 0 or a negative size.
     */
    public void setFontSize(int fontSize) {
        this.FontSize = fontSize;
    }

    public int getFontSize() {
        return FontSize;
    }
    public void setBold(boolean bold) {
        this.Bold = bold;
    }

    public boolean getBold() {
        return Bold;
    }
    public void setItalic(boolean italic) {
        this.Italic = italic;
    }

    public boolean getItalic() {
        return Italic;
    }

    private boolean Underline;

    public void setUnderline(boolean underline) {
        this.Underline = underline;
    }

    public boolean getUnderline() {
        return Underline;
    }
    public void setText(String text) {
        this.Text = text;
    }

    public String getText() {
        return Text;
    }
}
