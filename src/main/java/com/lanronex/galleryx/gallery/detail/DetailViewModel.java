/*
 * Holds the on/off state of the detail screen's toolbar and bottom bar, both starting as false.
 */
package com.lanronex.galleryx.gallery.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DetailViewModel extends ViewModel {
   public final MutableLiveData<Boolean> toolbarVisible;
   public final MutableLiveData<Boolean> bottomBarVisible;
   public final LiveData<Boolean> toolbarVisibility;
   public final LiveData<Boolean> bottomBarVisibility;

   public DetailViewModel() {
      super();
      Boolean initialValue = Boolean.FALSE;
      MutableLiveData<Boolean> toolbarData = new MutableLiveData<>(initialValue);
      this.toolbarVisible = toolbarData;
      MutableLiveData<Boolean> bottomBarData = new MutableLiveData<>(initialValue);
      this.bottomBarVisible = bottomBarData;
      // The read-only LiveData fields are the same objects as the mutable ones, so any value set
      // on toolbarVisible or bottomBarVisible is seen through them.
      this.toolbarVisibility = toolbarData;
      this.bottomBarVisibility = bottomBarData;
   }
}
