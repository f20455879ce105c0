// Lines of src/main/java/app/profile/ActionClickListener.kt that need classes not built yet; each block goes back where its comment says.

// onClick, branch 0 (needs ProfileActivity):
                val activity = holder as ProfileActivity
                // Only the emptiness check trims. The text that gets stored and displayed keeps
                // its surrounding whitespace, so "  Ali " passes as is.
                if ((target as AutoTikDialogBinding).inputField.text.toString().trim().isEmpty()) {
                    // A duration of 0 is Toast.LENGTH_SHORT, which applies to every toast here.
                    Toast.makeText(activity, activity.getString(R.string.please_enter_your_name), 0).show()
                    return
                }
                val text = target.inputField.text.toString()
                activity.getBinding().nameText.setText(text)
                val editor = activity.sharePrefer.prefs.edit()
                editor.putString("savedText", text)
                editor.apply()
                (extra as Dialog).dismiss()
                // The ad is requested only after the name is saved and the dialog is closed.
                activity.lazyDefault.value.showAdThen(activity, DispatchLambda(2, null, activity))


// onClick, branch 6 (needs FreeLansalorFragment):
                val input = (target as AutoTikDialogBinding).inputField
                val fragment = holder as FreeLansalorFragment
                val dialog = extra as Dialog
                // Only these exact strings count as zero. The empty string is handled below.
                if (input.text.toString() == "0" ||
                    input.text.toString() == "00" ||
                    input.text.toString() == "000") {
                    // requireContext throws when the fragment is detached. The empty catch keeps
                    // the early return working in that case.
                    try {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.add_some_value_in_seconds_except_0), 0).show()
                    } catch (e: Exception) {
                    }
                    return
                }
                if(input.text.toString() != "")
                {
                    fragment.sharedPrefs.prefs.edit().putInt("seconds", input.text.toString().toInt()).apply()
                    fragment.isPlaying = true
                    fragment.togglePlayback()
                    dialog.dismiss()
                    // A detached fragment has no activity, so the redirect is skipped. Otherwise
                    // the host is assumed to be MainActivity.
                    if (fragment.activity != null)
                    {
                        (fragment.activity as MainActivity).redirectToCounterWithText(null)
                    }

                }
                else
                {
                    Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.please_enter_time_in_seconds), 0).show()
                }
