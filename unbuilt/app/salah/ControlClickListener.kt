// Lines of src/main/java/app/salah/ControlClickListener.kt that need classes not built yet; each block goes back where its comment says.

// onClick, branch 1 (needs PremiumActivity):
                // Starting an activity needs an attached fragment, so a detached fragment ignores
                // the tap.
                if (fragment.activity != null) {
                    val intent = Intent(fragment.activity, PremiumActivity::class.java)
                    fragment.startActivity(intent)
                }

// onClick, branch 17, after the two edits (needs LansalorThemeActivity):
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).navigate(Intent(fragment.requireActivity(), LansalorThemeActivity::class.java).putExtra("isHome", true))
                }
