package com.calrelia.laptops.di.component;

import com.calrelia.laptops.MyFireBaseMessagingService;
import com.calrelia.laptops.adapter.CategoryListAdapter;
import com.calrelia.laptops.adapter.FavoriteProductListAdapter;
import com.calrelia.laptops.adapter.ProductListAdapterNew;
import com.calrelia.laptops.ui.displayoffer.DisplayOffer;

/**
 * The app's graph: fills the injected fields of each class that asks for them.
 */
public interface AppComponent {

    void inject(MyFireBaseMessagingService service);

    void inject(DisplayOffer displayOffer);

    void inject(CategoryListAdapter adapter);

    void inject(FavoriteProductListAdapter adapter);

    void inject(ProductListAdapterNew adapter);
}
