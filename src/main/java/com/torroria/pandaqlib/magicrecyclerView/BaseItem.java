/*
 * Wraps a data value together with a recycler item type, and its setters return the item so calls
 * can be chained. A missing type reads as TYPE_NORMAL.
 */
package com.torroria.pandaqlib.magicrecyclerView;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class BaseItem<T> implements Serializable, Comparable {
    private T data;

    private BaseRecyclerAdapter.RecyclerItemType mItemType;

    public BaseRecyclerAdapter.RecyclerItemType getItemType() {
        // A type that was never set, or set to null, is reported as TYPE_NORMAL.
        return mItemType == null ? BaseRecyclerAdapter.RecyclerItemType.TYPE_NORMAL : mItemType;
    }

    public BaseItem setItemType(BaseRecyclerAdapter.RecyclerItemType itemType) {
        mItemType = itemType;
        return this;
    }

    public T getData() {
        return data;
    }

    public BaseItem setData(T data) {
        this.data = data;
        return this;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Casts the argument to Comparable and compares it against this item's data, so a
        // non-Comparable argument throws ClassCastException.
        return ((Comparable) o).compareTo(getData());
    }
}
