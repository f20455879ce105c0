// Lines of src/main/java/app/salah/ActionClickListener.java that need classes not built yet; each block goes back where its comment says.

// onClick, case 0 (needs FreeLansalorFragment):
                int i = FreeLansalorFragment.defaultValue;
