// Lines of src/main/java/app/salah/ControlClickListener.kt that need classes not built yet; each block goes back where its comment says.

// onClick, branch 8 (needs DhikarACtivity):
                val myIntent = Intent(fragment.requireActivity(), DhikarACtivity::class.java)
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).navigate(myIntent)
                }

// onClick, branch 12 (needs DhikarACtivity):
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).navigate(Intent(fragment.requireActivity(), DhikarACtivity::class.java))
                }

// onClick, branch 16 (needs FulScreenActivity):
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).navigate(Intent(fragment.requireActivity(), FulScreenActivity::class.java))
                }

// onClick, branch 17, after the two edits (needs LansalorThemeActivity):
                if (fragment.activity != null) {
                    (fragment.activity as MainActivity).navigate(Intent(fragment.requireActivity(), LansalorThemeActivity::class.java).putExtra("isHome", true))
                }
