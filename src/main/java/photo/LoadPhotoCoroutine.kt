/*
 * Suspends on b of loader's a and returns its result unchanged.
 */
package photo

import H1.d_2

internal suspend fun loadPhotoCoroutine(loader: d_2): Any? = loader.a.b()
