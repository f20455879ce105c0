// Lines of src/main/java/app/salah/MenuClickListener.kt that need classes not built yet; each block goes back where its comment says.

// onClick, branch 4 (needs DataAnalysisFragment):
                if (owner.activity != null) {
                    (owner.activity as MainActivity).showFragment(
                        DataAnalysisFragment(),
                        "analysis_fragment"
                    )
                    (owner.activity as MainActivity).navigate(null)
                }

// onClick, branch 6 (needs ProfileActivity):
                if (owner.activity != null) {
                    (owner.activity as MainActivity).navigate(
                        Intent(owner.activity, ProfileActivity::class.java)
                    )
                }

// onClick, branch else (needs DataAnalysisFragment):
                if (owner.activity != null) {
                    (owner.activity as MainActivity).showFragment(
                        DataAnalysisFragment(),
                        "analysis_fragment"
                    )
                    (owner.activity as MainActivity).navigate(null)
                }
