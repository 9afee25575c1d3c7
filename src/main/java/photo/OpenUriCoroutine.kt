/*
 * Passes the URI to d on the a held by app.
 */
package photo

import H1.d_2
import android.net.Uri

internal suspend fun openUriCoroutine(app: d_2, uri: Uri) {
    app.a.d(uri)
}
