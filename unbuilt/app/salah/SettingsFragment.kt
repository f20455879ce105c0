// Lines of src/main/java/app/salah/SettingsFragment.kt that need classes not built yet; each block goes back where its comment says.

// clPremium listener, else branch (needs the premium screen (PremiumActivity)):
                findNavController().navigate(R.id.premiumFragment)
