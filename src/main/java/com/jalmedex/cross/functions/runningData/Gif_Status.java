/*
 * Pairs two boolean flags, focus and checked, with one Preference_Animation_Item reference. All
 * three are set by the only constructor and can be replaced later through the setters.
 */
package com.jalmedex.cross.functions.runningData;

public class Gif_Status {
    boolean focus;
    boolean checked;
    Preference_Animation_Item itemPreference;
    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The item is kept as the reference passed in, so changes made to it elsewhere are visible
     * here. Null is accepted without a check.
     */
    public Gif_Status(boolean focus, boolean checked, Preference_Animation_Item itemPreference) {
        this.focus = focus;
        this.checked = checked;
        this.itemPreference=itemPreference;
    }

    public Preference_Animation_Item getItemPreference() {
        return itemPreference;
    }

    public void setItemPreference(Preference_Animation_Item itemPreference) {
        this.itemPreference = itemPreference;
    }
}
