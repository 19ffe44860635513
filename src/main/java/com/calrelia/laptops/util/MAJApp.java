package com.calrelia.laptops.util;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrelia.laptops.R;

import app.util.RateDialogHelper;

/**
 * The update screen: a new version is available, and a button opens the app's store page.
 */
public class MAJApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maj_app);
        TextView tvNewVersion = findViewById(R.id.tv_new_version);
        tvNewVersion.setText(getString(R.string.new_version_available, getString(R.string.app_name)));
        findViewById(R.id.btn_update).setOnClickListener(view -> RateDialogHelper.openStorePage(this));
    }
}
