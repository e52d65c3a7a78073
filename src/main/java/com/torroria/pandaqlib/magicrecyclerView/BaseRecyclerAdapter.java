package com.torroria.pandaqlib.magicrecyclerView;

/**
 * Stand-in for the magicrecyclerView library's adapter, written from the app's calls: only the item
 * type enum that BaseItem uses.
 */
public class BaseRecyclerAdapter {

    public enum RecyclerItemType {
        TYPE_NORMAL
    }
}
