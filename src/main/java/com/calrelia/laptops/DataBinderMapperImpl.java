package com.calrelia.laptops;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.calrelia.laptops.databinding.BrandItemBinding;
import com.calrelia.laptops.databinding.FavoriteProductItemNewBinding;
import com.calrelia.laptops.databinding.ProductItemNewBinding;
import com.calrelia.laptops.databinding.StoreItemBinding;
import com.calrelia.laptops.databinding.SubCategoryItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BRANDITEM = 1;

    private static final int LAYOUT_FAVORITEPRODUCTITEMNEW = 2;

    private static final int LAYOUT_PRODUCTITEMNEW = 3;

    private static final int LAYOUT_STOREITEM = 4;

    private static final int LAYOUT_SUBCATEGORYITEM = 5;

    /**
     * Maps R.layout ids to the local constants 1 to 5. SparseIntArray.get returns 0 for a missing
     * key, which is why 0 is never used as a constant.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.brand_item, LAYOUT_BRANDITEM);
        layoutIds.put(R.layout.favorite_product_item_new, LAYOUT_FAVORITEPRODUCTITEMNEW);
        layoutIds.put(R.layout.product_item_new, LAYOUT_PRODUCTITEMNEW);
        layoutIds.put(R.layout.store_item, LAYOUT_STOREITEM);
        layoutIds.put(R.layout.sub_category_item, LAYOUT_SUBCATEGORYITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies ( ) {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder ( DataBindingComponent dataBindingComponent , View view , int layoutId ) {
        // A result of 0 means the layout is not one of these five, so the method falls through and
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Generated layouts carry a tag of the form "layout/<name>_0". A missing tag or a
            // different tag means the view was not inflated from the expected layout, so both
            // cases throw.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_BRANDITEM: {
                    if ("layout/brand_item_0".equals(tag)) {
                        return new BrandItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brand_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVORITEPRODUCTITEMNEW: {
                    if ("layout/favorite_product_item_new_0".equals(tag)) {
                        return new FavoriteProductItemNewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for favorite_product_item_new is invalid. Received: " + tag);
                }
                case  LAYOUT_PRODUCTITEMNEW: {
                    if ("layout/product_item_new_0".equals(tag)) {
                        return new ProductItemNewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_new is invalid. Received: " + tag);
                }
                case  LAYOUT_STOREITEM: {
                    if ("layout/store_item_0".equals(tag)) {
                        return new StoreItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for store_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SUBCATEGORYITEM: {
                    if ("layout/sub_category_item_0".equals(tag)) {
                        return new SubCategoryItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sub_category_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId ( String tag ) {
        // The reverse of the tag check above; 0 for a tag that is none of the five.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/brand_item_0":
                return R.layout.brand_item;
            case "layout/favorite_product_item_new_0":
                return R.layout.favorite_product_item_new;
            case "layout/product_item_new_0":
                return R.layout.product_item_new;
            case "layout/store_item_0":
                return R.layout.store_item;
            case "layout/sub_category_item_0":
                return R.layout.sub_category_item;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString ( int localId ) {
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.subCategory:
                return "subCategory";
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder ( DataBindingComponent dataBindingComponent , View[] views , int layoutId ) {
        // A null or empty array yields null. Only the first view's tag is checked, and no binding
        // is ever built here.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
