package app.language2

import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity

import collectors.FlowTask

import coroutines.awaitFlow

suspend fun loadLanguageFlow(activity: VslTemplate3Language1Activity) {
    // Waits on a task built from the activity's state flow, returning when awaitFlow returns.
    awaitFlow(FlowTask(activity.stateFlow, 7))
}
