// Lines of src/main/java/app/lansalor/ui2/HadeesClickListener.java that need classes not built yet; each block goes back where its comment says.

// onClick, case 0, after the INIT_VALUE read (needs PremiumActivity; imports android.content.Intent and com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity):
                fi.a_2.j(hadeesActivity, "this$0");
                hadeesActivity.startActivity(new Intent(hadeesActivity, PremiumActivity.class));
