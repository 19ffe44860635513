package com.calrelia.laptops;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import javax.net.ssl.SSLContext;

import androidx.multidex.MultiDexApplication;
import androidx.multidex.MultiDex;
import com.calrelia.laptops.di.component.AppComponent;
import com.calrelia.laptops.di.component.AppComponentBuilder;
import com.calrelia.laptops.di.module.AppModule;
import com.google.android.gms.security.ProviderInstaller;

public class ConApplication extends MultiDexApplication {
    AppComponent appComponent ;
    public AppComponent getAppComponent(){
      return   this.appComponent ;
    }

    @Override
    protected void attachBaseContext ( Context base ) {
        super.attachBaseContext(base);
        // This runs before onCreate, so whatever the helper installs is in place before the
        // component graph is built.
        MultiDex.install(this);
    }

    @Override
    public void onCreate ( ) {
        super.onCreate();
        // The graph must exist before any service calls getAppComponent; until then the getter
        // returns null.
        appComponent = AppComponentBuilder.builder()
                .appModule(new AppModule(this))
                .build();
        // From API 28, processes of one app cannot share a WebView data directory. Every process
        // except the main one gets its own suffix, and this must happen before that process uses a
        // WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        ProviderInstaller.installIfNeededAsync(getApplicationContext(), new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {

                try {
                    // Builds a TLSv1.2 context with the default key and trust managers. Failures
                    // are only printed and never stop startup.
                    SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                    sslContext.init(null,null,null);
                    sslContext.createSSLEngine();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProviderInstallFailed ( int requestCode , Intent data ) {

            }
        });

    }
}
