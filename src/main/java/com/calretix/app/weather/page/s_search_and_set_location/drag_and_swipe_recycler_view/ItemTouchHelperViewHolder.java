/*
 * Row-level hooks: onItemSelected when a row becomes the active drag item, onItemClear when that
 * interaction ends.
 */
package com.calretix.app.weather.page.s_search_and_set_location.drag_and_swipe_recycler_view;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();

}
