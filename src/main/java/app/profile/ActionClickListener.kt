/*
 * Handles clicks for several screens through one listener, choosing the branch by the
 * constructor's action number and casting target, holder and extra to the types that branch
 * expects. Branches save a profile name, act on a star rating, open an edit dialog for a list
 * item, share text, add a new dhikr record, store a chosen language code, or save a seconds value
 * and start playback on two different fragments. Every branch depends on the creator passing
 * matching types, because a mismatch fails at the cast when the click arrives.
 */
package app.profile

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import app.lansalor.support.AppPrefs
import ads.interstitial.AdManager
import app.lansalor.ui.ZikarAdapter
import app.lansalor.ui.ZikarEditClickListener
import app.lansalor.ui.ZikarViewHolder
import app.init.DispatchLambda
import app.salah.CounterFragment
import app.salah.FreeLansalorFragment
import app.ui.binding.AddDhikrDialogBinding
import app.ui.binding.AutoTikDialogBinding
import app.ui.binding.SearchHeaderBinding
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity
import com.elrorex.tasbeehhcounter.ui.activities.LanguageActivity
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlin.jvm.internal.Ref
import model.LanguageItem
import com.elrorex.tasbeehhcounter.ui.activities.DhikarACtivity
import zikr.DhikrItem

/**
 * Click listener shared by several screens; [action] selects which behaviour runs
 * and how [target], [holder] and [extra] are interpreted.
 */
class ActionClickListener(
    val target: Any,
    val holder: Any,
    val extra: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * Dispatches on action; any value other than 0 to 6 falls through to the CounterFragment
     * branch at the end.
     */
    override fun onClick(view: View) {
        val target = this.target
        val holder = this.holder
        val extra = this.extra
        when (this.action) {
            0 -> {
                val activity = holder as ProfileActivity
                // The emptiness test uses trimmed text, so "   " is rejected; the value saved
                // below is the untrimmed text, so "  ab " is stored with its spaces.
                if (((target as AutoTikDialogBinding).inputField as TextView).text.toString().trim().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.please_enter_your_name), 0).show()
                    return
                }
                val text = (target.inputField as TextView).text.toString()
                // The name is shown, persisted under "savedText" and the dialog closed before the
                // ad call, so these steps do not wait on the ad.
                activity.getBinding().nameText.setText(text)
                val editor = activity.sharePrefer.prefs.edit()
                editor.putString("savedText", text)
                editor.apply()
                (extra as Dialog).dismiss()
                activity.lazyDefault.value.showAdThen(activity, DispatchLambda(2, null, activity))
            }
            1 -> {
                val context = holder as Context
                val ratingBar = (target as SearchHeaderBinding).rootView as RatingBar
                // The rating is checked in three bands: 0.5 gives the prompt and keeps the dialog
                // open, 2.5 opens the email path, and 3.0 or more opens the store page.
                if (ratingBar.rating < 1.0f) {
                    Toast.makeText(context, "Select The Stars First", 0).show()
                    return
                }
                if (ratingBar.rating < 3.0f) {
                    val intent = Intent("android.intent.action.SENDTO")
                    intent.setData(Uri.parse("mailto:"))
                    val intent2 = Intent("android.intent.action.SEND")
                    intent2.putExtra("android.intent.extra.SUBJECT", context.resources.getString(R.string.app_name) + " FeedBack")
                    intent2.addFlags(1)
                    intent2.addFlags(2)
                    // The "mailto:" SENDTO intent is used only as the selector, so the chooser is
                    // limited to apps that handle mailto while the SEND intent carries the
                    // subject.
                    intent2.setSelector(intent)
                    context.startActivity(intent2)
                } else {
                    val packageName = context.getPackageName()
                    try {
                        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$packageName")))
                    } catch (e: ActivityNotFoundException) {
                        // Used only when no app handles the market scheme; the same package name
                        // goes into a web URL instead.
                        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
                    }
                }
                (extra as Dialog).dismiss()
            }
            2 -> {
                val adapter = target as ZikarAdapter
                // The position is read from the holder at click time, not when the listener was
                // built.
                val position = (holder as ZikarViewHolder).position
                val zikar = extra as DhikrItem
                val dialog = Dialog(adapter.context)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.requestWindowFeature(1)
                dialog.setContentView(R.layout.edit_dialog_layout)
                val nameView: TextView = dialog.findViewById(R.id.tvDhikrName)
                val nameInput: EditText = dialog.findViewById(R.id.etDhikar)
                val saveButton: Button = dialog.findViewById(R.id.buttonSaveEdit)
                val cancelButton: Button = dialog.findViewById(R.id.buttonCancelEdit)
                nameView.setText(zikar.zikrName)
                // Cancel and save each get their own listener holding this dialog; the edit itself
                // is done by ZikarEditClickListener with the name view, input, adapter, item,
                // position and dialog.
                cancelButton.setOnClickListener(DialogDismissListener(dialog, 6))
                saveButton.setOnClickListener(ZikarEditClickListener(nameView, nameInput, adapter, zikar, position, dialog))
                dialog.create()
                dialog.show()
            }
            3 -> {
                // The holder here is the text to share, and the chooser is started from the parent
                // view's context with no title.
                val application = holder as String
                val parent = extra as ViewGroup
                val parentContext = parent.context
                val shareIntent = Intent()
                shareIntent.setAction("android.intent.action.SEND")
                shareIntent.putExtra("android.intent.extra.TEXT", application)
                shareIntent.setType("text/plain")
                parentContext.startActivity(Intent.createChooser(shareIntent, null))
            }
            4 -> {
                val dhikarActivity = target as DhikarACtivity
                val bindingDialog = holder as AddDhikrDialogBinding
                val dialog = extra as Dialog
                // Name and count are copied onto the activity before any check, so its fields hold
                // the latest input even when this click exits early.
                dhikarActivity.dhikrName = bindingDialog.dhikrNameInput.text.toString()
                val input = bindingDialog.dhikrCountInput
                dhikarActivity.dhikrCount = input.text.toString()
                // An empty count returns silently, leaving the dialog open and showing no message.
                if (dhikarActivity.dhikrCount!!.length <= 0) {
                    return
                }
                try {
                    val countText = dhikarActivity.dhikrCount!!
                    // Non-numeric text such as "abc", or a number too large for Int such as
                    // "99999999999", throws NumberFormatException here and reaches the count
                    // message below.
                    dhikarActivity.targetCount = countText.toInt()
                    val nameLength = dhikarActivity.dhikrName!!.length
                    if (nameLength <= 0 || dhikarActivity.dhikrCount == null) {
                        Toast.makeText(dhikarActivity, "Please enter valid Dhikr details:", 0).show()
                        return
                    }
                    // The record is inserted only after both the count and the name pass; the list
                    // is refreshed next so the new item appears before the dialog closes.
                    dhikarActivity.lansalorDao.insert(DhikrItem(0L, dhikarActivity.dhikrName!!, 0, 0, 0L, dhikarActivity.targetCount))
                    dhikarActivity.refreshDhikrList()
                    dialog.dismiss()
                    AdManager.showAd(dhikarActivity) {}
                } catch (e: NumberFormatException) {
                    Toast.makeText(dhikarActivity, "Please enter a valid number for Dhikr count.", 0).show()
                }
            }
            5 -> {
                val languageItem = target as Ref.ObjectRef<*>
                val sharedPrefs = holder as AppPrefs
                val languageActivity = extra as LanguageActivity
                // The reference may hold null; then lang_code is left as it was, but
                // saveLanguageAndContinue still runs.
                val item = languageItem.element
                if (item != null) {
                    sharedPrefs.prefs.edit().putString("lang_code", (item as LanguageItem).languageCode).apply()
                }
                languageActivity.saveLanguageAndContinue()
            }
            6 -> {
                val input = (target as AutoTikDialogBinding).inputField as EditText
                val fragment = holder as FreeLansalorFragment
                val dialog = extra as Dialog
                // Only these exact strings are rejected as zero; any other input goes on to the
                // parse check.
                if (input.text.toString() == "0" ||
                    input.text.toString() == "00" ||
                    input.text.toString() == "000") {
                    // requireContext throws if the fragment is detached, so the message is skipped
                    // rather than crashing.
                    try {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.add_some_value_in_seconds_except_0), 0).show()
                    } catch (e: Exception) {
                    }
                    return
                }
                if(input.text.toString().toIntOrNull() != null)
                {
                    // The seconds value is saved first, so togglePlayback can already read it from
                    // the preferences.
                    fragment.sharedPrefs.prefs.edit().putInt("seconds", input.text.toString().toInt()).apply()
                    // isPlaying is set to true just before togglePlayback is called.
                    fragment.isPlaying = true
                    fragment.togglePlayback()
                    dialog.dismiss()
                    // The redirect is skipped when the fragment has no activity; the value has
                    // already been saved and the dialog dismissed.
                    if (fragment.activity != null)
                    {
                        (fragment.activity as MainActivity).redirectToCounterWithText(null)
                    }

                }
                else
                {
                    // Reached when the text does not parse as an Int, so the dialog stays open for
                    // another try.
                    Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.please_enter_time_in_seconds), 0).show()
                }
            }
            else ->
                 {
                        val binding = target as AutoTikDialogBinding
                        val input = binding.inputField as EditText
                        val fragment = holder as CounterFragment
                        val dialog = extra as Dialog
                        // Every exception in this branch is swallowed. Input that does not parse
                        // as an Int gets the enter-time message and leaves the dialog open.
                        try {
                            if (input.text.toString() == "0" ||
                                input.text.toString() == "00" ||
                                input.text.toString() == "000") {

                                // Unlike the branch above, this message is not wrapped in its own
                                // try, so a detached fragment ends the click through the outer
                                // catch.
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.add_some_value_in_seconds_except_0), 0).show()
                                return
                            }
                            if(input.text.toString().toIntOrNull() != null)
                            {
                                // The value is saved before the dialog is dismissed.
                                fragment.sharedPrefs.prefs.edit().putInt("seconds", input.text.toString().toInt()).apply()
                                dialog.dismiss()
                                // Here running is set before updatePlayPauseUi, so the play/pause
                                // display shows the running state.
                                fragment.running = true
                                fragment.updatePlayPauseUi()
                                if (fragment.activity != null)
                                {
                                    (fragment.activity as MainActivity).redirectToCounterWithText(null)
                                }
                            }
                            else
                            {
                                Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.please_enter_time_in_seconds), 0).show()
                            }


                        } catch (e: Exception) {
                        }
                    }
                    }
            }
        }
