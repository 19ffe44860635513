package api;

import com.calrelia.laptops.data.model.datamodel.User;
import com.calrelia.laptops.webservice.response.ResponseObject;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The notifications backend (AppModule builds it with Retrofit on the base URL of the string
 * resource notification_base_url).
 */
public interface NotificationApi {

    /** Registers the device's new token, replacing its old one. */
    @POST("register_token")
    Single<ResponseObject> registerToken(@Body User user);

    /** Reports that the device with this token has received notifications. */
    @FormUrlEncoded
    @POST("open_notification")
    Single<ResponseObject<Object>> sendOpenNotification(@Field("gcm_regid") String gcmRegid,
            @Field("id_notification") int idNotification);
}
