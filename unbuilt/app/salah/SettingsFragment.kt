// Lines of src/main/java/app/salah/SettingsFragment.kt that need classes not built yet; each block goes back where its comment says.

// clPrivacyPolicy listener (needs app.salah.WebViewActivity):
            startActivity(Intent(requireContext(), WebViewActivity::class.java)
                .putExtra("URL", "https://www.google.com/policies/privacy/"))
