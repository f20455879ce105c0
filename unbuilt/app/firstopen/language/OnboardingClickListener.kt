// Parked from src/main/java/app/firstopen/language/OnboardingClickListener.kt: the actions for hosts
// not built yet (template 1's language screen and plain page, which the first commit does not hold;
// calendar and library internals).

import app.init.DispatchLambda
import android.text.method.PasswordTransformationMethod
import app.flags.ShowQuestionScreenFlag
import app.flags.TemplateConfigs
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.archit.calendardaterangepicker.customviews.CustomDateView
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.archit.calendardaterangepicker.customviews.DateRangeMonthView
import com.facebook.internal.s0_2
import com.facebook.login.k_2
import com.elrorex.tasbeehhcounter.ui.activities.PrivacypolicyActivity
import com.elrorex.tasbeehhcounter.ui.activities.RamadanDuasActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import d7.Template4LanguageModel
import f6.Template2LanguageModel
import app.onboarding2.OnboardingAdFragment
import app.onboarding2.OnboardingAdFullScreenFragment
import app.onboarding.question.Template2RedirectActivity
import app.onboarding.ad.AdOnboardingFragment
import i7.Onboarding4Fragment
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import remoteconfig.RemoteFlags
import remoteconfig.RemoteShowQuestionScreenFlag
import app.calendar.MonthDateClickListener
import app.calendar.TimeSelectedListener
import o7.CalendarStyleAttrs
import app.ui.binding.ContinueTimeDialogBinding
import app.vsl.template3.Template3LanguageModel
import p7.TimePickerDialog
import app.onboarding4.Template3FullScreenOnboardingFragment
import app.onboarding4.Template3OnboardingFragment
import r6.Template3RedirectActivity
import t5.SessionHolder
import t6.LanguageRouter
import va.InputFieldHolder
import va.ListHolder
import va.PasswordFieldHolder
import x5.LanguageSelectionBase
import app.firstopen.onboarding.FullScreenAdOnboardingFragment
import app.firstopen.onboarding.SimpleOnboardingFragment
import y6.PrefsHolder

// Click listener shared by several screens; [which] selects the action run for [host].

    /**
     * throws ClassCastException. Every value not listed, including negatives and anything above
     * 28, runs the RamadanCalendarFragment branch.
     */
            0 -> {

                val session = SessionHolder.session
                session.languagePreferences().markSelected()
                val preferences = session.languagePreferences()
                // A language must already be selected, because the !! throws on null. The cast
                // below also throws if the selection is not a LanguageSelectionBase.
                val selection = activity.viewModel.uiState.value.selectedLanguage!!
                preferences.setLanguageCode((selection as LanguageSelectionBase).code)

                // Finishing after starting the next screen takes the language screen off the back
                // stack, so Back does not return to it.
                activity.startActivity(Intent(activity, VslFOOnboardingActivity::class.java))
                activity.finish()
            }

            2 -> {
                val frag = host as SimpleOnboardingFragment
            }



                    }
                }

            }

                )

            }

                )

            }


            }

            15 -> {
                val maxNativeAd = host as MaxNativeAd
                MaxNativeAdView.b(maxNativeAd, view)
            }

            16 -> {
                // click on day cell, tag is Long date
                val custom = host as CustomDateView
                // The cell tag must be a Long, so a null view or a tag of another type throws.
                val clickedLong = view?.tag as Long
                if (custom.g != null) {
                    val cal = Calendar.getInstance()
                    // If parsing fails, d keeps the current date and the calendar falls back to
                    // now.
                    var d = Date()
                    try {
                        // The Long is parsed from its decimal string, so its digits must spell a
                        // date in simpleDateFormat's pattern.
                        d = custom.simpleDateFormat.parse(clickedLong.toString())
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    cal.time = d

                    // g is read into a local so that the null check covers the value used below.
                    val g = custom.g
                    if (g != null) {
                        val monthView = (g as MonthDateClickListener).monthView
                        val styleAttrs = monthView.calendarStyleAttr as CalendarStyleAttrs
                        // Clicks on a non-selectable calendar are ignored.
                        if (styleAttrs.selectable) {
                            if (styleAttrs.showTimePicker) {
                                val context = monthView.context
                                val title = monthView.context.getString(R.string.select_time)
                                val listener = TimeSelectedListener(monthView, cal)
                                val dialog = TimePickerDialog(context, title, listener)
                                // The picker opens at the current hour and minute, not at any time
                                // carried by the clicked cell.
                                dialog.hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                                dialog.minute = Calendar.getInstance().get(Calendar.MINUTE)
                                dialog.show()
                            } else {
                                DateRangeMonthView.a(monthView, cal)
                            }
                        }
                    }
                }
            }

            17 -> {
                val dialog = host as s0_2
                dialog.cancel()
            }

            18 -> {
                val dialog = host as k_2
                dialog.i()
            }

            19 -> {
                val pick = host as com.google.android.material.datepicker.m_2
                pick.g()
                // g() is not expected to return normally
                throw NullPointerException()
            }

            20 -> {
                val holder = host as InputFieldHolder
                val ed = holder.editText
                // With no edit text, nothing is cleared and reset is not called.
                if (ed != null) {
                    val text = ed.text
                    if (text != null) {
                        text.clear()
                    }
                    holder.reset()
                }
            }

            21 -> {
                val holder = host as ListHolder
                holder.reload()
            }

            22 -> {
                val holder = host as PasswordFieldHolder
                val tv = holder.textView
                if (tv != null) {
                    // selStart holds selectionEnd. Changing the transformation method re-sets the
                    // text, so the cursor end is saved first and restored afterwards.
                    val selStart = tv.selectionEnd
                    val current = holder.textView
                    // This toggles the field: masked text becomes visible, and anything else
                    // becomes masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        holder.textView!!.transformationMethod = null
                    } else {
                        holder.textView!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the text has no selection, and that value is not
                    // restored.
                    if (selStart >= 0) {
                        holder.textView!!.setSelection(selStart)
                    }
                    holder.reset()
                }
            }

            }

            }

            26 -> {
                val activity = host as PrivacypolicyActivity
                activity.onBackPressed()
            }

            27 -> {
                val activity = host as RamadanDuasActivity
                activity.onBackPressed()
            }
        }
    }
}
