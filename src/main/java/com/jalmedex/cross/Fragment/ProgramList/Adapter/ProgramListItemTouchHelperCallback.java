/*
 * Turns RecyclerView touch gestures into calls on an ItemTouchHelperAdapter. Vertical drags send
 * the source and target adapter positions to onItemMove, and left swipes send the swiped position
 * to onItemDissmiss. This callback only forwards positions, so the adapter has to change its own
 * data and notify the view.
 */
package com.jalmedex.cross.Fragment.ProgramList.Adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ProgramListItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every move and swipe; it is set once, in the constructor.
     */
    private ItemTouchHelperAdapter mAdapter;

    public ProgramListItemTouchHelperCallback(ItemTouchHelperAdapter adapter){
        mAdapter=adapter;
    }

    /**
     * 通过这个方法可以判断我们的拖动方向，也可以判断侧滑方向  在此设置要实现拖拽效果的方向
     * @param recyclerView
     * @param viewHolder
     * @return
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //允许上下拖动
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        //侧滑方向为向左
        return makeMovementFlags(dragFlags, ItemTouchHelper.LEFT);
    }

    /**
     * 该方法是拖动的时候回调 ,这里直接改变数据
     * @param recyclerView
     * @param source 起始viewholder
     * @param target 到达viewholder
     * @return
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(//起始viewholder 当前位置
                source.getAdapterPosition(),
                //到达viewholder 当前位置
                target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move took effect, so it keeps calling onMove as
        // the drag passes further rows.
        return true;
    }

    /**
     * 该方法是侧滑时候回调
     * @param viewHolder
     * @param direction
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //侧滑时删除数据
        mAdapter.onItemDissmiss(viewHolder.getAdapterPosition());


    }

    /**
     * Only defers to the default, which resets the appearance of the dragged or swiped view.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

}
