// Lines of src/main/java/app/lansalor/ui/ActionClickListener.kt that need classes not built yet; each block goes back where its comment says.

// onClick, branch else (needs LanguageActivity, model.LanguageItem):
                // Any mode other than 0 is a language pick. The code and position are saved only
                // when an item is selected, but the activity is always notified.
                val languageItem = owner as Ref.ObjectRef<*>
                val prefs = data as AppPrefs
                val languagePosition = extra as Ref.IntRef
                val activity = target as LanguageActivity
                val selected = languageItem.element
                if (selected != null) {
                    val code = (selected as LanguageItem).code
                    val preferences = prefs.prefs
                    preferences.edit().putString("lang_code", code).apply()
                    preferences.edit().putInt("lang_pos", languagePosition.element).apply()
                }
                activity.onLanguageSelected()
