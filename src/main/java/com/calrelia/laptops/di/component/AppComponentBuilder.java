package com.calrelia.laptops.di.component;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.calrelia.laptops.MessagingServiceInjector;
import com.calrelia.laptops.MyFireBaseMessagingService;
import com.calrelia.laptops.adapter.CategoryListAdapter;
import com.calrelia.laptops.adapter.CategoryListAdapterFields;
import com.calrelia.laptops.adapter.FavoriteProductListAdapter;
import com.calrelia.laptops.adapter.FavoriteProductListAdapterFields;
import com.calrelia.laptops.adapter.ProductListAdapterNew;
import com.calrelia.laptops.adapter.ProductListAdapterNewFields;
import com.calrelia.laptops.di.module.AppModule;
import com.calrelia.laptops.ui.displayoffer.DisplayOffer;
import com.calrelia.laptops.ui.displayoffer.DisplayOfferFieldSetter;

import api.NotificationApi;

/**
 * Written by hand in the shape of the component that Dagger would generate (no annotation
 * processor runs in this build): each value of AppModule is made once, and each inject hands the
 * values on through the class's own injector.
 */
public final class AppComponentBuilder implements AppComponent {

    private final SharedPreferences preferences;

    private final SharedPreferences.Editor editor;

    private final Resources resources;

    private final NotificationApi notificationApi;

    private AppComponentBuilder(AppModule appModule) {
        preferences = appModule.providePreferences();
        editor = appModule.provideEditor(preferences);
        resources = appModule.provideResources();
        notificationApi = appModule.provideNotificationApi();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MyFireBaseMessagingService service) {
        MessagingServiceInjector.injectPreferences(service, preferences);
        MessagingServiceInjector.injectEditor(service, editor);
        MessagingServiceInjector.injectApi(service, notificationApi);
    }

    @Override
    public void inject(DisplayOffer displayOffer) {
        DisplayOfferFieldSetter.setPreferences(displayOffer, preferences);
        DisplayOfferFieldSetter.setEditor(displayOffer, editor);
        DisplayOfferFieldSetter.setResources(displayOffer, resources);
        DisplayOfferFieldSetter.setNotificationApi(displayOffer, notificationApi);
    }

    @Override
    public void inject(CategoryListAdapter adapter) {
        CategoryListAdapterFields.setPreferences(adapter, preferences);
        CategoryListAdapterFields.setEditor(adapter, editor);
    }

    @Override
    public void inject(FavoriteProductListAdapter adapter) {
        FavoriteProductListAdapterFields.setPreferences(adapter, preferences);
        FavoriteProductListAdapterFields.setNotificationApi(adapter, notificationApi);
    }

    @Override
    public void inject(ProductListAdapterNew adapter) {
        ProductListAdapterNewFields.setPreferences(adapter, preferences);
        ProductListAdapterNewFields.setEditor(adapter, editor);
        ProductListAdapterNewFields.setNotificationApi(adapter, notificationApi);
    }

    public static final class Builder {

        private AppModule appModule;

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public AppComponent build() {
            return new AppComponentBuilder(appModule);
        }
    }
}
