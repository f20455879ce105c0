// Parked from src/main/java/app/lfo/LfoBaseActivity.kt (onCreate, flow LFO1): launchFlow is a member
// the first commit calls but does not hold, and nothing tells what it ran.
                lifecycleScope.launch {
                    launchFlow()
                }
