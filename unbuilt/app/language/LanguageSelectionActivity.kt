// Parked from src/main/java/app/language/LanguageSelectionActivity.kt (onCreate, the language list):
// variants 0 to 2, the language screens of first-open templates 1 to 3, not built yet.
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
                        ordered.remove(it)
                        ordered.add(2, it)
                    }
                }
                // The first entry is the default selection, so an empty language list throws here.
                loadedState = LanguageState(
                    ordered.toList(),
                    ordered[0]
                )
            }
            1 -> {
                val deviceLang = Resources.getSystem().configuration.locales[0].language
                val models = display.value.languages.map { it as VslTemplate2LanguageModel }
                var ordered: List<VslTemplate2LanguageModel> = models.toMutableList()
                if (deviceLang == "fr") {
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
                    val deviceLangItem = ordered.find { it.d == deviceLang }
                    deviceLangItem?.let {
                        ordered.remove(it)
                        ordered.add(2, it)
                    }
                }
                loadedState = LanguageState(
                    ordered.toList(),
                    ordered[0]
                )
            }
            2 -> {
                val deviceLang = Resources.getSystem().configuration.locales[0].language
                val remoteLangs = RemoteFlags.vslTemplate3Flag.getString(ListLanguageKey)
                // Stripping all whitespace lets "fr, en-US, hi" pass the containment check below.
                val normalized = Pattern.compile("\\s").matcher(remoteLangs).replaceAll("")
                val registry = VslTemplate3Flag.items
                // The shared registry is emptied first, so a repeated onCreate does not append
                // duplicates.
                registry.clear()
                // The remote list is used only if it holds the exact run "fr,en-US,hi". Otherwise
                // the bundled config codes are used.
                val entries = if (normalized.length == 0 ||
                    !normalized.contains("fr,en-US,hi", false)
                ) {
                    Template3Setup.instance.config().languageConfig().languages.map { it.languageCode() }
                } else {
                    normalized.split(",").map { it.trim() }
                }
                registry.addAll(entries)
                val options = StateFlowCollector.loadLanguages(activity, registry, Template3LanguageModel::class)
                var ordered: List<Template3LanguageModel> = options.toMutableList()
                if (deviceLang == "fr") {
                    val frenchByCode = ordered.find { it.code == "fr" }!!
                    val englishByCode = ordered.find { it.code == "en-US" }!!
                    val hindiByCode = ordered.find { it.code == "hi" }!!
                    val specialAnswer = arrayListOf(hindiByCode, englishByCode, frenchByCode)
                    ordered = ordered.filterNot { candidate ->
                        listOf("fr", "en-US", "hi").contains(candidate.code)
                    }.let { filtered ->
                        filtered + specialAnswer
                    }
                } else if (deviceLang != "en-US") {
                    val deviceLangItem = ordered.find { it.code == deviceLang }
                    deviceLangItem?.let {
                        ordered.remove(it)
                        ordered.add(2, it)
                    }
                }
                loadedState = LanguageState(
                    ordered.toList(),
                    ordered[0]
                )
            }
