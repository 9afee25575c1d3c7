/*
 * Starts GalleryActivity and finishes itself in onCreate, so this screen is not left in the back
 * stack.
 */
package com.lanronex.galleryx.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashActivity extends AppCompatActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.startActivity(new Intent(this, GalleryActivity.class));
      this.finish();
   }
}
