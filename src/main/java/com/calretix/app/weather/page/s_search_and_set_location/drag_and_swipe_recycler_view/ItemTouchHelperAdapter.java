/*
 * Contract the list adapter implements; SimpleItemTouchHelperCallback forwards each drag step to
 * onItemMove as adapter positions.
 */
package com.calretix.app.weather.page.s_search_and_set_location.drag_and_swipe_recycler_view;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);

}
