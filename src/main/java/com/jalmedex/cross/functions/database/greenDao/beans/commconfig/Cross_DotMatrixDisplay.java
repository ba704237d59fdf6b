/*
 * Stores the settings of one display type: an integer TypeID and Tag, a TypeName string, an Is2C
 * flag, several height and width limits, three font sizes, a ProgramType and a Text2Font value.
 * Values enter through the thirteen-argument constructor or the setters and come back unchanged
 * through the getters. Nothing is computed, clamped or validated, so a zero or negative limit is
 * stored exactly as given. The fields are package-private, so classes in the same package can also
 * change them directly.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

public class Cross_DotMatrixDisplay {
    /**
     * TypeID and the String TypeName are independent of each other; the class does not keep them
     * in step, and the empty constructor leaves TypeName null.
     */
    int TypeID;
    String TypeName;
    int Tag;
    boolean Is2C;
    /**
     * Height_C, MaxTextHeight, MaxHeight and MaxTextWidth are unchecked ints; the class does not
     * enforce that MaxTextHeight stays within MaxHeight.
     */
    int Height_C;
    int MaxTextHeight;
    int MaxHeight;
    int MaxTextWidth;
    int Font1Size;
    int Font2Size;
    int Font3Size;
    int ProgramType;
    int Text2Font;

    /**
     * Eleven of the thirteen parameters are ints, mostly adjacent, so callers must follow the
     * exact declared order; a swapped pair such as maxTextHeight and maxHeight still compiles.
     */
    public Cross_DotMatrixDisplay(int typeID, String typeName, int tag, boolean is2C, int height_C, int maxTextHeight, int maxHeight, int maxTextWidth, int font1Size, int font2Size, int font3Size, int programType, int text2Font) {
        this.TypeID = typeID;
        this.TypeName = typeName;
        this.Tag = tag;
        this.Is2C = is2C;
        this.Height_C = height_C;
        this.MaxTextHeight = maxTextHeight;
        this.MaxHeight = maxHeight;
        this.MaxTextWidth = maxTextWidth;
        this.Font1Size = font1Size;
        this.Font2Size = font2Size;
        this.Font3Size = font3Size;
        this.ProgramType = programType;
        this.Text2Font = text2Font;
    }

    public Cross_DotMatrixDisplay() {
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        this.TypeID = typeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        this.TypeName = typeName;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        this.Tag = tag;
    }

    public boolean getIs2C() {
        return Is2C;
    }

    public void setIs2C(boolean is2C) {
        this.Is2C = is2C;
    }

    public int getHeight_C() {
        return Height_C;
    }

    public void setHeight_C(int height_C) {
        this.Height_C = height_C;
    }

    public int getMaxTextHeight() {
        return MaxTextHeight;
    }

    public void setMaxTextHeight(int maxTextHeight) {
        this.MaxTextHeight = maxTextHeight;
    }

    public int getMaxHeight() {
        return MaxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.MaxHeight = maxHeight;
    }

    public int getMaxTextWidth() {
        return MaxTextWidth;
    }

    public void setMaxTextWidth(int maxTextWidth) {
        this.MaxTextWidth = maxTextWidth;
    }

    public int getFont1Size() {
        return Font1Size;
    }

    public void setFont1Size(int font1Size) {
        this.Font1Size = font1Size;
    }

    public int getFont2Size() {
        return Font2Size;
    }

    public void setFont2Size(int font2Size) {
        this.Font2Size = font2Size;
    }

    public int getFont3Size() {
        return Font3Size;
    }

    public void setFont3Size(int font3Size) {
        this.Font3Size = font3Size;
    }

    public int getProgramType() {
        return ProgramType;
    }

    public void setProgramType(int programType) {
        this.ProgramType = programType;
    }

    public int getText2Font() {
        return Text2Font;
    }

    public void setText2Font(int text2Font) {
        this.Text2Font = text2Font;
    }
}
