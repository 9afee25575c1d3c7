/*
 * Hosts the gallery screen. On creation it checks the media read permissions chosen for the
 * device's API level. If all are granted it loads the gallery at once; otherwise it marks a
 * request as pending so that onResume opens PermissionsActivity with the missing names. Loading
 * shows the content view, moves the shared view model from UNINITIALIZED to LOADING, and launches
 * LoadGalleryAction on the IO scope. One MediaObserver watches the external image and video tables
 * from onCreate until onDestroy, activity results are passed to a set of listeners, and
 * configuration changes are rebroadcast inside the app.
 */
package com.lanronex.galleryx.gallery;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import app.gallery.dao.GalleryComponent;

import app.gallery.media.ActivityAccessor;
import app.gallery.media.BaseGalleryActivity;
import app.gallery.media.GalleryViewModel;
import app.gallery.media.LoadGalleryAction;
import app.gallery.media.LoadState;
import app.gallery.media.MediaObserver;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.CollectionsKt;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.view.View;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.onboard.PermissionsActivity;

import java.util.Set;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import analytics.AnalyticsProvider;

import kotlin.coroutines.EmptyCoroutineContext;

import app.coroutines.AppScopes;

import app.media.model.ActivityResultListener;
import app.media.model.MediaRepository;

public final class GalleryActivity extends BaseGalleryActivity {
   /**
    * Listeners that receive every activity result; nothing in this class assigns it, so it must be
    * set before the first result arrives.
    */
   public Set activityResultHandlers;
   /**
    * Holder built from the view model class and three producers; getViewModel casts its getValue
    * result to GalleryViewModel.
    */
   public final GalleryComponent viewModel;
   public final MediaObserver mediaObserver;
   public MediaRepository mediaRepository;
   /**
    * True between onResume and onPause.
    */
   public boolean resumed;
   public CancellationSignal cancellationSignal;
   /**
    * Permission names chosen once in the static initializer from the running API level.
    */
   public static final List mediaPermissions;
   /**
    * Set when onCreate finds missing permissions; cleared by loadGallery, so onResume stops
    * re-checking once loading has started.
    */
   public boolean permissionRequestPending;

   public GalleryActivity() {
      ActivityAccessor factoryProducer = new ActivityAccessor(this, 0);
      ActivityAccessor storeProducer = new ActivityAccessor(this, 1);
      ActivityAccessor extrasProducer = new ActivityAccessor(this, 2);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(GalleryViewModel.class);
      this.viewModel = new GalleryComponent(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      this.mediaObserver = new MediaObserver(this);
      // One signal per activity instance, cancelled in onPause.
      this.cancellationSignal = new CancellationSignal();
   }

   public final GalleryViewModel getViewModel() {
      return (GalleryViewModel)this.viewModel.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_gallery);
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      this.getViewModel().analytics = AnalyticsProvider.get();
      // With every permission granted, loading starts here; otherwise the first onResume handles
      // the request.
      if (this.getMissingPermissions().length == 0) {
         this.loadGallery();
      } else {
         this.permissionRequestPending = true;
      }

      ContentResolver resolver = this.getContentResolver();
      // The same observer instance is registered for both the image and the video tables, and
      // changes below each URI are included.
      resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this.mediaObserver);
      resolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this.mediaObserver);
   }

   @Override
   public final void onDestroy() {
      this.getViewModel().analytics = null;
      ContentResolver resolver = this.getContentResolver();
      resolver.unregisterContentObserver(this.mediaObserver);
      resolver.unregisterContentObserver(this.mediaObserver);
      super.onDestroy();
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Set handlers = this.activityResultHandlers;
      // The field is expected to be set by now; if it was never assigned, reading it throws
      // UninitializedPropertyAccessException instead of a NullPointerException.
      if (handlers == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activityResultHandlers");
         throw null;
      }

      // Each listener receives the unchanged request code, result code and data.
      for (ActivityResultListener listener : (Iterable<ActivityResultListener>)handlers) {
         listener.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      Intent intent = new Intent("com.lanronex.galleryx.gallery.REFRESH_GALLERY_LAYOUT");
      // Restricting the intent to this package means only receivers inside this app get the
      // layout-refresh broadcast.
      intent.setPackage(this.getPackageName());
      this.sendBroadcast(intent);
   }

   @Override
   public final void onPause() {
      this.cancellationSignal.cancel();
      this.resumed = false;
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.resumed = true;
      // The check is repeated on every resume while a request is pending, so returning from
      // PermissionsActivity picks up newly granted permissions.
      if (this.permissionRequestPending) {
         String[] missing = this.getMissingPermissions();
         if (missing.length == 0) {
            this.loadGallery();
         } else {
            Intent intent = new Intent(this, PermissionsActivity.class);
            // The extra carries only the names still missing. For example, on API 33 with images
            // granted, it holds just READ_MEDIA_VIDEO.
            intent.putExtra("missing_permissions", missing);
            this.startActivity(intent);
         }
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // The bundle is emptied after super has filled it, so a later onCreate receives a bundle
      // with no entries.
      outState.clear();
   }

   static {
      List permissions;
      int sdk = Build.VERSION.SDK_INT;
      // Devices at 34 or above also get READ_MEDIA_VISUAL_USER_SELECTED, those at 33 get the two
      // media permissions, and older ones get only READ_EXTERNAL_STORAGE.
      if (sdk >= 34) {
         permissions = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});
      } else if (sdk >= 33) {
         permissions = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
      } else {
         permissions = CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE");
      }

      mediaPermissions = permissions;
   }

   /**
    * Returns the entries of mediaPermissions that are not granted, in list order; an empty array
    * means everything is granted.
    */
   public final String[] getMissingPermissions() {
      Iterable permissions = mediaPermissions;
      Collection missing = new ArrayList<>();
      for (Object permission : permissions) {
         if (ContextCompat.checkSelfPermission(this, (String)permission) == PackageManager.PERMISSION_GRANTED) {
            continue;
         }

         missing.add(permission);
      }

      return (String[])missing.toArray(new String[0]);
   }

   public final void loadGallery() {
      // Cleared first so that later resumes neither re-check nor re-open the permissions screen.
      this.permissionRequestPending = false;
      this.findViewById(R.id.gallery_content).setVisibility(View.VISIBLE);
      // Only the initial state is advanced; a model that is already loading or loaded keeps its
      // state.
      if (this.getViewModel().loadState.getValue() == LoadState.UNINITIALIZED) {
         this.getViewModel().loadState.setValue(LoadState.LOADING);
      }

      // The coroutine starts immediately on the IO scope, with no extra context.
      BuildersKt.launch(AppScopes.io, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadGalleryAction(this));
   }
}
