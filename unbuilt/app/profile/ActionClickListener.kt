// Lines of src/main/java/app/profile/ActionClickListener.kt that need classes not built yet; each block goes back where its comment says.

// onClick, branch 2 (needs ZikarAdapter, ZikarViewHolder, DismissClickListener, ZikarEditClickListener):
                val adapter = target as ZikarAdapter
                // The position is read at click time, not when the listener was attached.
                val position = (holder as ZikarViewHolder).position
                val zikar = extra as DhikrItem
                val dialog = Dialog(adapter.activity)
                // A transparent background lets the layout draw its own shape.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                // setContentView, or the call throws.
                dialog.requestWindowFeature(1)
                dialog.setContentView(R.layout.edit_dialog_layout)
                val nameView: TextView = dialog.findViewById(R.id.tvDhikrName)
                val nameInput: EditText = dialog.findViewById(R.id.etDhikar)
                val saveButton: Button = dialog.findViewById(R.id.buttonSaveEdit)
                val cancelButton: Button = dialog.findViewById(R.id.buttonCancelEdit)
                nameView.setText(zikar.zikrName)
                cancelButton.setOnClickListener(DismissClickListener(dialog, 6))
                saveButton.setOnClickListener(ZikarEditClickListener(nameView, nameInput, adapter, zikar, position, dialog))
                dialog.create()
                dialog.show()

// onClick, branch 4 (needs DhikarACtivity, AddDhikrDialogBinding):
                val dhikarActivity = target as DhikarACtivity
                val bindingDialog = holder as AddDhikrDialogBinding
                val dialog = extra as Dialog
                dhikarActivity.dhikrName = bindingDialog.dhikrNameInput.text.toString()
                val input = bindingDialog.dhikrCountInput
                dhikarActivity.dhikrCount = input.text.toString()
                // An empty count returns with no toast and leaves the dialog open.
                if (dhikarActivity.dhikrCount!!.length <= 0) {
                    return
                }
                try {
                    val countText = dhikarActivity.dhikrCount!!
                    // Non-digit text, or a value past Int range such as "3000000000", throws
                    // NumberFormatException. The catch below handles it, so no row is inserted.
                    dhikarActivity.targetCount = countText.toInt()
                    val nameLength = dhikarActivity.dhikrName!!.length
                    if (nameLength <= 0 || dhikarActivity.dhikrCount == null) {
                        Toast.makeText(dhikarActivity, "Please enter valid Dhikr details:", 0).show()
                        return
                    }
                    dhikarActivity.lansalorDao.insert(DhikrItem(0L, dhikarActivity.dhikrName!!, 0, 0, 0L, dhikarActivity.targetCount))
                    dhikarActivity.refreshDhikrList()
                    dialog.dismiss()
                    dhikarActivity.lazyAdManager.value.showAd(dhikarActivity)
                } catch (e: NumberFormatException) {
                    Toast.makeText(dhikarActivity, "Please enter a valid number for Dhikr count.", 0).show()
                }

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
