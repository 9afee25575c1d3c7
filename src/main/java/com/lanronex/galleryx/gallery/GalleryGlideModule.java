package com.lanronex.galleryx.gallery;

import imageloading.BaseGlideModule;

/**
 * Has no overrides; all Glide setup comes from BaseGlideModule.
 */
public final class GalleryGlideModule extends BaseGlideModule {
}
