// Parked from src/main/java/app/language/LanguageSelectionActivity.kt (onCreate, the language list):
// variant 0, the language screen of first-open template 1, which the first commit does not hold
// (VslFOLanguage1Activity and its VslFOLanguageModel).
            when (variant) {
            0 -> {
                // The system resources report the device locale rather than the locale this
                // activity may apply to itself.
                val deviceLang = Resources.getSystem().configuration.locales[0].language
                val models = display.value.languages.map { it as VslFOLanguageModel }
                var ordered: List<VslFOLanguageModel> = models.toMutableList()
                if (deviceLang == "fr") {
                    // French devices get Hindi, English and French moved to the end
                    val frenchByCode = ordered.find { it.d == "fr" }!!
                    val englishByCode = ordered.find { it.d == "en" }!!
                    val hindiByCode = ordered.find { it.d == "hi" }!!
                    val specialAnswer = arrayListOf(hindiByCode, englishByCode, frenchByCode)
                    ordered = ordered.filterNot { candidate ->
                        listOf("fr", "en", "hi").contains(candidate.d)
                    }.let { filtered ->
                        filtered + specialAnswer
                    }
                } else if (deviceLang != "en") {
                    // Other devices get their own language moved to the third place
                    val deviceLangItem = ordered.find { it.d == deviceLang }
                    // Moving to index 2 needs at least two other items, or add throws. For
                    // example, on a "de" device [en, es, fr, de, pt] becomes [en, es, de, fr, pt].
                    deviceLangItem?.let {
                        ordered = ordered.toMutableList().apply {
                            remove(it)
                            add(2, it)
                        }
                    }
                }
                // The first entry is the default selection, so an empty language list throws here.
                loadedState = LanguageState(
                    ordered.toList(),
                    ordered[0]
                )
            }
