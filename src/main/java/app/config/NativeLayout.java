package app.config;

/** Native ad layout choice as the remote config names it. */
public enum NativeLayout {
    LAYOUT_1("layout_1"),
    LAYOUT_2("layout_2");

    public final String value;

    NativeLayout(String value) {
        this.value = value;
    }
}
