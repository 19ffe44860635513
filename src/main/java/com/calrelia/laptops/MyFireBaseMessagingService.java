package com.calrelia.laptops;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.calrelia.laptops.data.dao.ProductDao;
import com.calrelia.laptops.data.model.Product;
import com.calrelia.laptops.data.model.datamodel.User;
import com.calrelia.laptops.ui.displayoffer.DisplayOffer;
import com.calrelia.laptops.ui.favorite.FavoriteListActivity;
import com.calrelia.laptops.ui.homepage.HomePageActivity;
import com.calrelia.laptops.ui.productlist.ProductListActivity;
import com.calrelia.laptops.webservice.response.ResponseObject;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.AppDatabaseHelper;
import app.util.AppUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;
import api.NotificationApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyFireBaseMessagingService extends FirebaseMessagingService  {

    /**
     * All three fields are null until inject runs, so each entry point injects before touching
     * them.
     */
    @Inject
    SharedPreferences preferences ;
    @Inject
    SharedPreferences.Editor editor ;
    @Inject
    NotificationApi api ;

    private Product promoProduct = null ;
    @Override
    public void onMessageReceived ( RemoteMessage remoteMessage ) {

        Log.i ("myDebug", "onMessageReceived") ;

        ((ConApplication) getApplication()).getAppComponent().inject(this);

        // The counter grows on every message and is never reset here. Once it reaches 5, every
        // later message sends the report.
        int numberOfOpenedNotification = preferences.getInt("nbr_open_notification",0) ;
        editor.putInt("nbr_open_notification",++numberOfOpenedNotification) ;
        editor.apply();

        // report to the backend once at least five notifications have arrived
        if ( preferences.getInt("nbr_open_notification",0) >= 5){
            String idGCM = preferences.getString("fcm_token","") ;
            api.sendOpenNotification (idGCM,0 ).observeOn (AndroidSchedulers.mainThread()).subscribeOn( Schedulers.io())
                    .subscribeWith ( new DisposableSingleObserver<ResponseObject<Object>> () {
                        @Override
                        public void onStart ( ) {

                        }

                        @Override
                        public void onSuccess ( ResponseObject<Object> response ) {

                        }

                        @Override
                        public void onError ( Throwable e ) {

                        }
                    }) ;

        }

        // get the extra's data
        String productString =  remoteMessage.getData().get("product") ;
        String titleEn =  remoteMessage.getData().get("title_en") ;
        String titleAr =  remoteMessage.getData().get("title_ar") ;
        String displayNotification =  remoteMessage.getData().get("display_notification") ;

        Product product = null;
        // The payload's product key must hold Gson-compatible JSON for Product. Without it, the
        // message falls to the local notification chain below.
        if ( productString != null )
            product = new Gson().fromJson( productString, new TypeToken<Product>(){}.getType());

        if (product != null && "yes".equalsIgnoreCase(displayNotification))
            showPromoNotification(this,product,titleEn,titleAr);
        else{
            String notificationIdentifier = "" ;
            String title = "" ;
            String description = "" ;
            String notificationValue = "" ;
            // Priority order: the welcome message once, then the first non-empty pending key in
            // the order shown, then a random product. Each pending key is cleared after its
            // notification, so the next message moves on to the next key.
            if (preferences.getBoolean("welcome_notification_displayed",false) == false){
                //send a notification to Welcome the user
                editor.putBoolean("welcome_notification_displayed",true);
                editor.apply();

                // The welcome case does not return; it reaches the shared showNotification call
                // with an empty value.
                String appName = getApplicationContext().getString(R.string.app_name) ;
                title = getApplicationContext().getString(R.string.welcome_title, appName );
                description = getApplicationContext().getString(R.string.welcome_description, appName );
                notificationIdentifier = "welcome" ;

            }
            else if ( preferences.getString("home_search_product","").equals("") == false){

                String home_search_product = preferences.getString("home_search_product","Smartphone");
                title = getApplicationContext().getString(R.string.home_search_title , home_search_product);
                description = getApplicationContext().getString(R.string.home_search_description , home_search_product);
                notificationIdentifier = "home_search_product" ;

                showNotification(this,title,description,notificationIdentifier, home_search_product);
                editor.putString("home_search_product", "");
                editor.apply();
                return ;

            }else if ( preferences.getString("compare_search_product","").equals("") == false){

                String compare_search_product = preferences.getString("compare_search_product","iphone 15");
                title = getApplicationContext().getString(R.string.compare_search_title , compare_search_product);
                description = getApplicationContext().getString(R.string.compare_search_description, compare_search_product,compare_search_product  );
                notificationIdentifier = "compare_search_product" ;

                showNotification(this,title,description,notificationIdentifier, compare_search_product);
                editor.putString("compare_search_product", "");
                editor.apply();
                return ;

            }else if ( preferences.getString("favorite_product","").equals("") == false){

                String favorite_product = preferences.getString("favorite_product","iphone 15");
                title = getApplicationContext().getString(R.string.favorite_product_title , favorite_product);
                description = getApplicationContext().getString(R.string.favorite_product_description , favorite_product);
                notificationIdentifier = "favorite_product" ;

                showNotification(this,title,description,notificationIdentifier, favorite_product);
                editor.putString("favorite_product", "");
                editor.apply();
                return ;

            }else if ( preferences.getString("brand_name","").equals("") == false){
                int brand_id = preferences.getInt("brand_id",0);
                String brand_name = preferences.getString("brand_name","samsung");
                title = getApplicationContext().getString(R.string.brand_list_title , brand_name);
                description = getApplicationContext().getString(R.string.brand_list_description ,brand_name,brand_name, brand_name );
                notificationIdentifier = "brand_name" ;

                // For brands, the id is passed as the value, not the name.
                showNotification(this,title,description,notificationIdentifier, String.valueOf(brand_id));
                editor.putString("brand_name", "");
                editor.apply();
                return ;
            }else if ( preferences.getString("category_name","").equals("") == false){

                String category_name = preferences.getString("category_name","smartphone");
                title = getApplicationContext().getString(R.string.category_title , category_name);
                description = getApplicationContext().getString(R.string.category_description , category_name , category_name);
                notificationIdentifier = "category_name" ;

                showNotification(this,title,description,notificationIdentifier, category_name);
                editor.putString("category_name", "");
                editor.apply();
                return ;

            }else if ( preferences.getString("product_list_item_click","").equals("") == false){

                String product_list_item_click = preferences.getString("product_list_item_click","Smartphone");
                title = getApplicationContext().getString(R.string.product_list_item_click_title , product_list_item_click);
                description = getApplicationContext().getString(R.string.product_list_item_click_description , product_list_item_click);
                notificationIdentifier = "product_list_item_click" ;

                showNotification(this,title,description,notificationIdentifier, product_list_item_click);
                editor.putString("product_list_item_click", "");
                editor.apply();
                return ;

            }else{

                // get a random product to display the notification
                ProductDao productDao = AppDatabaseHelper.getInstance(getApplicationContext()).getProductDao();

                // A random row is taken from the database when it is enabled; otherwise the first
                // related product is used.
                if (AppDatabaseHelper.isDatabaseEnabled()) {
                    promoProduct = productDao.getRandomProduct();
                } else {
                    List<Product> relatedProducts = AppUtils.getRelated2Products(this);
                    if (relatedProducts != null)
                        promoProduct = relatedProducts.get(0);
                }

                // With no product there is nothing to show, so no notification is posted.
                if (promoProduct == null)
                    return;

                // The chosen row is deleted so the same product is not picked again.
                if (AppDatabaseHelper.isDatabaseEnabled())
                    productDao.delete(promoProduct); // remove the shown product from the local database

                String productName = promoProduct.getName();
                //Sometimes it comes too long, so get the 30 first chars
                try {
                    // substring throws for names shorter than 30 characters; the catch then keeps
                    // the full name.
                    productName = promoProduct.getName().substring(0,30) ;
                }catch (Exception e){}

                title = getApplicationContext().getString(R.string.random_offer_title , productName );
                description = getApplicationContext().getString(R.string.random_offer_description , productName , productName  );
                notificationIdentifier = "random_promo_product" ;
                // promoProduct is kept in the field because showNotification reads it for the
                // random_promo_product target.
                notificationValue = productName ;

            }

            showNotification(this,title,description,notificationIdentifier, notificationValue);
        }
    }

    @Override
    public void onNewToken ( String token ) {
        ( ( ConApplication) getApplication()).getAppComponent().inject(this);
        // The current token must be copied to old_fcm_token before it is overwritten. Both values
        // are then sent, so the order of these two writes matters.
        editor.putString("old_fcm_token",preferences.getString("fcm_token",""));
        editor.putString("fcm_token",token);
        editor.apply();

        Log.i ("myDebug" , "new idGCM: " + token) ;
        User user = new User(preferences.getString("fcm_token",""),
                preferences.getString("old_fcm_token",""),
                this.getResources().getString(R.string.lang),
                String.valueOf(AppUtils.getAppVersionCode(this)),
                AppUtils.getCurrentCountry(this));

        api.registerToken(user).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<ResponseObject>() {
                    @Override
                    public void onStart () {

                    }

                    @Override
                    public void onSuccess (ResponseObject response) {
                        Log.i ("myDebug" , "response" + response.isSuccess()) ;
                    }

                    @Override
                    public void onError ( Throwable e ) {
                        Log.i ("myDebug" , "onError MyFirebaseMessagingService") ;
                    }
                }) ;

    }

    /**
     * Posts under id 99, separate from id 0 in showNotification, so a promo and a local
     * notification do not replace each other.
     */
    public void showPromoNotification( Context context, Product product, String titleEn, String titleAr){
        //Building the notification
        NotificationManager notificationManager=(NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels are required from API 26. Creating a channel with an id that already exists
        // does not add a second one.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            NotificationChannel notificationChannel=new
                    NotificationChannel("channel-01","Channel Name",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent=new Intent(context, DisplayOffer.class);
        intent.putExtra("product",product);
        intent.putExtra("from_notification",true) ;
        intent.putExtra("message_title","old_backEnd_message"); //the notification received from firebase
        //clear activities other than the activity launched
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From API 31, a PendingIntent must declare mutability. FLAG_UPDATE_CURRENT puts the
        // newest extras on any matching pending intent with request code 0.
        int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_MUTABLE;

        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0,
                intent,pendingIntentFlag);

        // Language "ar" selects the Arabic title and product name; any other value uses English.
        NotificationCompat.Builder builder=new
                NotificationCompat.Builder(context,"channel-01")
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(( context.getString(R.string.lang).equals("ar"))? titleAr :titleEn)
                .setContentText( product.getStore())
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(((context.getString(R.string.lang).equals("ar"))?product.getNameAr() : product.getName() )+ " "
                                + product.getPrice() + " " + context.getString(R.string.price_only)  + " \uD83D\uDD25"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent) ;


        // Id 99 is fixed, so a new promo replaces the previous one.
        notificationManager.notify(99,builder.build());

    }

    public void showNotification(Context context,String title, String description, String notificationIdentifier, String notificationValue){

        // The badge is bumped by 1 for every notification posted here.
        AppUtils.updateBadgeCount ( context , 1 ) ;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel("channel-cellphone-01",
                    "Channel cellphoneName",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = null ;
        if (notificationIdentifier.equals("welcome") || notificationIdentifier.equals("brand_name"))
            intent = new Intent(context, HomePageActivity.class);
        else if(notificationIdentifier.equals("home_search_product") || notificationIdentifier.equals("compare_search_product") || notificationIdentifier.equals("product_list_item_click")  || notificationIdentifier.equals("category_name") ) {
            intent = new Intent(this, ProductListActivity.class);
            intent.putExtra("from","jsoup");
            // Single and double quotes in the query are replaced with spaces.
            intent.putExtra("query", notificationValue.replace("'"," ").replace("\"", " " ));
        }else if ( notificationIdentifier.equals("favorite_product")){
            intent = new Intent(this, FavoriteListActivity.class);
        }else if ( notificationIdentifier.equals("random_promo_product")){
            intent = new Intent(this, DisplayOffer.class);
            // Relies on promoProduct having been set by onMessageReceived for the current message.
            intent.putExtra("product",promoProduct);
        }

        intent.putExtra("from_notification",true) ;
        //clear activities other than the activity launched
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_MUTABLE;

        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0,
                intent,pendingIntentFlag);

        // Id 0 is fixed, so each new local notification replaces the previous one.
        notificationManager.notify(0,new NotificationCompat.Builder(context,"channel-cellphone-01")
                .setAutoCancel(true).setContentTitle(title).setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(description + "\n\n" + context.getString(R.string.action_message) + " \uD83D\uDC49" ))
                .setSmallIcon(R.mipmap.ic_launcher).setContentIntent(pendingIntent).build());

    }
}
