/*
 * A zero-argument function that returns a new QuestionViewModelFactory for index 0. Any other
 * index passes LaunchGate's message to ErrorUtils.raise, and the two shared instances cover both
 * cases.
 */
package app.onboarding.question

import app.onboarding.question.model.QuestionViewModelFactory
import app.startup3.LaunchGate
import app.util.ErrorUtils
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(private val caseIndex: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> QuestionViewModelFactory()
        else -> ErrorUtils.raise(LaunchGate.instance.messageTesterLazy())
    }

    companion object {
        @JvmField
        val factoryInstance = ViewModelFactoryLambda(0)

        @JvmField
        val throwingInstance = ViewModelFactoryLambda(1)
    }
}
