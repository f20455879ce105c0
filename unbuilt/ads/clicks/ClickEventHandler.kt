/*
 * Invoking it forwards the stored uri and input event to the repository processor's
 * handleUriEvent.
 */
package ads.clicks

import android.net.Uri
import android.view.InputEvent

class ClickEventHandler(
    private val repository: ClickRepository,
    private  val uri: Uri,
    private val event: InputEvent,
) {
    suspend operator fun invoke() {
        repository.processor.handleUriEvent(uri, event)
    }
}
