// Lines of src/main/java/app/lansalor/ui2/MediaCompletionListener.java that need classes not built yet; each block goes back where its comment says.

// onCompletion, case 1 (needs FreeLansalorFragment):
                int initValue = FreeLansalorFragment.defaultValue;
