package regex;

import checks.Assertions;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * A serialized form of Regex.
 * The deserialization constructs Regex from a pattern and its flags.
 */
public final class SerializedRegex implements Serializable {
    private static final long serialVersionUID = 0;
    public final String pattern;
    public final int flags;

    public SerializedRegex(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    /**
     * Deserialization yields a Regex compiled from pattern and flags, never an instance of this
     * class.
     */
    private final Object readResolve() {
        Pattern compile = Pattern.compile(this.pattern, this.flags);
        Assertions.checkNotNullExpressionValue(compile,
                "compile(...)");
        return new Regex(compile);
    }
}
