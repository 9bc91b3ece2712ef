/*
 * Supplies this module's data binding mapper, which maps no layouts itself: every tag resolves to
 * layout id 0, both getDataBinder overloads return null, and only binding id 0 has a name.
 * collectDependencies returns two further mappers so the data binding runtime can consult them as
 * well. The static tables viewTagRequired, LayoutIds.layoutIdMap and BrIds.brIdMap are the shared
 * state read by the lookups.
 */
package com.smile.dayvideo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get(layoutId) returns the SparseIntArray default of 0 for every id, and the tag
     * checks in both getDataBinder overloads never throw.
     */
    public static final SparseIntArray viewTagRequired = new SparseIntArray(0);
    public DataBinderMapperImpl() {
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.chad.library.DataBinderMapperImpl());
        return dependencies;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag gets 0, the same result as a tag missing from layoutIdMap.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIds.layoutIdMap.get(tag);
        return layoutId == null ? 0 : (int)layoutId;
    }
    @Override
    public String convertBrIdToString(int brId) {
        // brIdMap holds only id 0 ("_all"), so any other id returns null from SparseArray.get.
        String name = BrIds.brIdMap.get(brId);
        return name;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int required = viewTagRequired.get(layoutId);
        if (required > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, so no tag check happens.
        if (views == null || views.length == 0) {
            return null;
        }
        int required = viewTagRequired.get(layoutId);
        if (required > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    public static class LayoutIds {
        /**
         * Starts empty and is filled nowhere in this class, so getLayoutId returns 0 for every
         * non-null tag.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
    }
    public static class BrIds {
        public static final SparseArray<String> brIdMap = new SparseArray<String>(1);
        static {
            brIdMap.put(0, "_all");
        }
    }
}
