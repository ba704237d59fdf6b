/*
 * Holds four int values (Type, Size, Static, Reversed) and one resource string; the full
 * constructor or the setters fill them and the getters return them unchanged, while the empty
 * constructor leaves zeros and a null string.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

public class Cross_Date {
    int Type;
    int Size;
    int Static;
    int Reversed;
    String res;

    /**
     * The third parameter is named aStatic because static is a reserved word; its value lands in
     * the field Static.
     */
    public Cross_Date(int type, int size, int aStatic, int reversed, String res) {
        this.Type = type;
        this.Size = size;
        this.Static = aStatic;
        this.Reversed = reversed;
        this.res = res;
    }

    public Cross_Date() {
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int Size) {
        this.Size = Size;
    }

    public int getStatic() {
        return Static;
    }

    public void setStatic(int Static) {
        this.Static = Static;
    }

    public int getReversed() {
        return Reversed;
    }

    public void setReversed(int Reversed) {
        this.Reversed = Reversed;
    }

    public String getRes() {
        return this.res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
