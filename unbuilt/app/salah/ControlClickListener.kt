// Lines of src/main/java/app/salah/ControlClickListener.kt that need classes not built yet; each block goes back where its comment says.

// onClick, branch 17, after the two edits (needs LansalorThemeActivity):
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).navigate(Intent(fragment.requireActivity(), LansalorThemeActivity::class.java).putExtra("isHome", true))
                }
