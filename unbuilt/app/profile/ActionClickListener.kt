// Lines of src/main/java/app/profile/ActionClickListener.kt that need classes not built yet; each block goes back where its comment says.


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
