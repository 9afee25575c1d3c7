/*
 * Builds GridViewModel instances for a ViewModelProvider, giving each one the gallery view model
 * and date label cache held by the factory. All three create overloads end in create(Class), which
 * rejects classes that GridViewModel cannot be assigned to.
 */
package app.gallery.grid;

import kotlin.jvm.JvmClassMappingKt;
import app.gallery.media.GalleryViewModel;
import app.gallery.media2.DateLabelCache;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public final class GridViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {

  public final GalleryViewModel galleryViewModel;

  public final DateLabelCache dateStringCache;

  public GridViewModelFactory(GalleryViewModel galleryViewModel, DateLabelCache dateStringCache) {
    Intrinsics.checkNotNullParameter(galleryViewModel, "galleryViewModel");

    this.galleryViewModel = galleryViewModel;
    this.dateStringCache = dateStringCache;
  }

  @Override
  public final androidx.lifecycle.ViewModel create(Class cls) {
    // The check runs from the requested class, so GridViewModel or any supertype, such as
    // ViewModel, passes; any other class throws IllegalArgumentException.
    if (!cls.isAssignableFrom(GridViewModel.class)) {
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
    // Each call makes a new instance; the ViewModelProvider's store keeps one per owner.
    return new GridViewModel(this.galleryViewModel, this.dateStringCache);
  }

  public final androidx.lifecycle.ViewModel create(KClass classRef, CreationExtras creationParams) {
    // Converts the Kotlin class to its Java class and goes through the extras overload, so a null
    // extras fails there.
    return create(JvmClassMappingKt.getJavaClass(classRef), creationParams);
  }

  @Override
  public final androidx.lifecycle.ViewModel create(Class cls, CreationExtras extras) {
    // extras must be non-null but is not used; creation goes through create(cls).
    Intrinsics.checkNotNullParameter(extras, "extras");
    return create(cls);
  }
}
