// Lines of src/main/java/app/salah/ActionClickListener.java that need classes not built yet; each block goes back where its comment says.

// onClick, case 0 (needs FreeLansalorFragment):
                int i = FreeLansalorFragment.defaultValue;

// onClick, case 1 (needs RamadanCalendarFragment):
                int i2 = RamadanCalendarFragment.NO_OPTION;

// onClick, case 2 (needs RamadanCalendarFragment):
                int i3 = RamadanCalendarFragment.NO_OPTION;

// onClick, case 3 (needs RamadanCalendarFragment):
                int i4 = RamadanCalendarFragment.NO_OPTION;
