package com.lanronex.galleryx.gallery;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Has no overrides; all Glide setup comes from AppGlideModule.
 */
public final class GalleryGlideModule extends AppGlideModule {
}
