/*
 * Invoking it returns whatever the repository processor's process call yields.
 */
package ads.clicks

class ClickReportSuspend(
    private val repository: ClickRepository
) {
    suspend operator fun invoke(): Any? {
        return repository.processor.process()
    }
}
