/*
 * Callbacks that a list adapter implements so drag and swipe gestures can reorder or remove its
 * items.
 */
package com.jalmedex.cross.Fragment.ProgramList.Adapter;

public interface ItemTouchHelperAdapter {


    void onItemMove(int fromPostion,int toPosition);

    void onItemDissmiss(int position);
}
