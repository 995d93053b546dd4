/*
 * Feeds a list view with the items of a menu and leaves out the item that is currently expanded.
 * showNonActionItems chooses between the non-action items and the visible items. expandedPosition
 * records which index getCount and getItem must skip. It is computed in the constructor and again
 * on each notifyDataSetChanged, so callers must notify after the menu changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public final class ExpandedMenuAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final int itemLayoutId;
    public final boolean showNonActionItems;
    public MenuBuilder menuBuilder;
    public int expandedPosition = -1;
    public boolean highlightExpanded;

    public ExpandedMenuAdapter(MenuBuilder menu, LayoutInflater layoutInflater, boolean showNonActionItems, int itemLayoutId) {
        this.showNonActionItems = showNonActionItems;
        this.inflater = layoutInflater;
        this.menuBuilder = menu;
        this.itemLayoutId = itemLayoutId;
        updateExpandedPosition();
    }

    /**
     * Looks for the expanded item among the non-action items by identity. If there is no expanded
     * item, or it is not found, the position becomes -1 and nothing is skipped.
     */
    public final void updateExpandedPosition() {
        MenuItemImpl expandedItem = this.menuBuilder.getExpandedItem();
        if (expandedItem != null) {
            ArrayList nonActionItems = this.menuBuilder.getNonActionItems();
            int size = nonActionItems.size();
            for (int i2 = 0; i2 < size; i2++) {
                if (((MenuItemImpl) nonActionItems.get(i2)) == expandedItem) {
                    this.expandedPosition = i2;
                    return;
                }
            }
        }
        this.expandedPosition = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItemImpl getItem(int position) {
        // With the expanded item at index 2, positions 0 and 1 map straight through and position 2
        // reads index 3.
        ArrayList nonActionItems = this.showNonActionItems ? this.menuBuilder.getNonActionItems() : this.menuBuilder.getVisibleItems();
        int expanded = this.expandedPosition;
        // The expanded item is left out, so later positions shift by one.
        return (MenuItemImpl) nonActionItems.get((expanded < 0 || position < expanded) ? position : position + 1);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override // android.widget.Adapter, android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // The position is refreshed before listeners are told, so views rebuilt in response see
        // the new count.
        updateExpandedPosition();
        super.notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList nonActionItems = this.showNonActionItems ? this.menuBuilder.getNonActionItems() : this.menuBuilder.getVisibleItems();
        int i = this.expandedPosition;
        int size = nonActionItems.size();
        if (i < 0) {
            return size;
        }
        // One row fewer than the list holds, for the hidden expanded item.
        return size - 1;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        int previousGroupId;
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutId, viewGroup, false);
        }
        int groupId = getItem(position).getGroupId();
        int previousPosition = position - 1;
        // The first row compares its group with itself, so it never gets a divider. Later rows get
        // one only when the menu enables group dividers and their group differs from the row
        // above.
        if (previousPosition >= 0) {
            previousGroupId = getItem(previousPosition).getGroupId();
        } else {
            previousGroupId = groupId;
        }
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        listMenuItemView.setGroupDividerEnabled(this.menuBuilder.isGroupDividerEnabled() && groupId != previousGroupId);
        MenuView.ItemView itemView = (MenuView.ItemView) view;
        if (this.highlightExpanded) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemView.initialize(getItem(position), 0);
        return view;
    }
}
