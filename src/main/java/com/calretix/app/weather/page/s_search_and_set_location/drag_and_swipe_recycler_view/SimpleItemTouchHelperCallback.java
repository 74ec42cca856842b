/*
 * Connects RecyclerView's ItemTouchHelper to the two interfaces above. A long press starts a
 * vertical drag, and each step of that drag is forwarded to the adapter's onItemMove. The dragged
 * row's holder is told when it becomes active and when the gesture ends. Swipe gestures are never
 * started by the user, so onSwiped stays empty.
 */
package com.calretix.app.weather.page.s_search_and_set_location.drag_and_swipe_recycler_view;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every reorder step; it is never asked to dismiss, because swipes cannot begin.
     */
    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter recycler_adapter) {
        mAdapter = recycler_adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    } // do not allow swipes

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Called again for every neighbour the row passes. Returning true makes ItemTouchHelper
        // treat the swap as done, so onItemMove must reorder the data and notify the adapter
        // within this call.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // swiping is disabled, so nothing to do here
    }

    /**
     * Every ViewHolder in the attached RecyclerView must implement ItemTouchHelperViewHolder, or
     * the casts here and in clearView throw ClassCastException.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // viewHolder is not null
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        // The super call runs after the holder is notified, so the holder's own selected styling
        // is applied before the helper's default handling.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The super call resets the helper's drag translation first; onItemClear then restores the
        // row's normal look.
        super.clearView(recyclerView, viewHolder);
        ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
    }
}
