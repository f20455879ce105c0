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
