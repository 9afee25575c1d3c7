// Stand-in for Google Play services' OssLicensesMenuActivity (play-services-oss-licenses), which no
// registry serves and whose licence list is made by a build plugin this build lacks: an activity
// that shows its title in a toolbar, with up closing it.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanronex.galleryx.R;

public class OssLicensesMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MaterialToolbar toolbar = new MaterialToolbar(this);
        root.addView(toolbar);
        setContentView(root);
        setSupportActionBar(toolbar);
        setTitle(R.string.oss_license_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}
