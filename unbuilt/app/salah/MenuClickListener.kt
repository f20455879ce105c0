// Lines of src/main/java/app/salah/MenuClickListener.kt that need classes not built yet; each block goes back where its comment says.

// onClick, branch 5 (needs FreeLansalorFragment):
                if (owner.activity != null) {
                    (owner.activity as MainActivity).showFragment(
                        FreeLansalorFragment(),
                        "analysis_fragment"
                    )
                    (owner.activity as MainActivity).navigate(null)
                }

// onClick, branch 7 (needs LansalorThemeActivity):
                if (owner.activity != null) {
                    (owner.activity as MainActivity).navigate(
                        Intent(owner.activity, LansalorThemeActivity::class.java)
                    )
                }

