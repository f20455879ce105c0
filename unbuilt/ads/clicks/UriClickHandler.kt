/*
 * Invoking it hands the stored uri to the repository processor's handleUri.
 */
package ads.clicks

import android.net.Uri

class UriClickHandler(
    private val repository: ClickRepository,
    private val uri: Uri,
    ) {
    suspend operator fun invoke() {
        repository.processor.handleUri(uri)
    }
}
