package app.util;

/** Matches characters */
public interface CharMatcher {
    /**
     * Gives interface-level access to the factory, as in CharMatcher.Companion.parse("digits").
     */
    Factory Companion = Factory.INSTANCE;

    boolean matches(char c);

    /** Matches any unicode characters */
    public static final class AnyChar implements CharMatcher {
        public static final AnyChar INSTANCE = new AnyChar();

        @Override
        public boolean matches(char c) {
            return true;
        }
    }

    /** Matches any printable characters ( ascii 32 -> 127 ) */
    public static final class AsciiPrintable implements CharMatcher {
        public static final AsciiPrintable INSTANCE = new AsciiPrintable();

        @Override
        public boolean matches(char c) {
            // The range is inclusive on both ends, 32 through 127, so the DEL character 127 is
            // also accepted.
            return ' ' <= c && c <= '\u007f';
        }
    }

    /** Matches chars if they are in an input string */
    public static class CharSet implements CharMatcher {
        public final String chars;

        public CharSet(String chars) {
            this.chars = chars;
        }

        @Override
        public boolean matches(char c) {
            // The false argument makes the match case-sensitive. For example, the set "aB" matches
            // 'a' and 'B' but not 'A'. An empty set matches nothing.
            return kotlin.text.StringsKt.contains(this.chars, c, false);
        }
    }

    /** Matches printable digits */
    public static final class Digit implements CharMatcher {
        public static final Digit INSTANCE = new Digit();

        @Override
        public boolean matches(char c) {
            boolean isPrintable = ' ' <= c && c <= '\u007f';
            // Character.isDigit also accepts non-ASCII digits, so the range check is what limits
            // matches to '0' through '9'.
            return isPrintable && Character.isDigit(c);
        }
    }

    /** Creates a matcher from its name, or from a "[chars]" set */
    public final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final CharMatcher parse(String value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            CharMatcher cs;
            // Named matchers are checked before the bracket syntax, so an exact name never becomes
            // a character set.
            switch (value) {
                case "lower":
                    cs = Lower.INSTANCE;
                    break;
                case "unicode":
                    cs = AnyChar.INSTANCE;
                    break;
                case "ascii-printable":
                    cs = AsciiPrintable.INSTANCE;
                    break;
                case "digits":
                    cs = Digit.INSTANCE;
                    break;
                case "special":
                    cs = Special.INSTANCE;
                    break;
                case "upper":
                    cs = Upper.INSTANCE;
                    break;
                default:
                    cs = null;
            }
            if (cs != null) {
                return cs;
            }
            // Both brackets are required. "[abc" or "abc" returns null, which lets callers detect
            // a name that is not recognised.
            if (!kotlin.text.StringsKt.startsWith(value, "[", false) || !kotlin.text.StringsKt.endsWith(value, "]", false)) {
                return null;
            }
            // Only the outer brackets are removed. "[a-z]" becomes the three characters 'a', '-'
            // and 'z', because no ranges are expanded.
            String substring = value.substring(1, value.length() - 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            return new CharSet(substring);

        }
    }

    /** Matches lowercase characters */
    public static final class Lower implements CharMatcher {
        public static final Lower INSTANCE = new Lower();

        @Override
        public boolean matches(char c) {
            boolean isPrintable = ' ' <= c && c <= '\u007f';
            return isPrintable && Character.isLowerCase(c);
        }
    }

    /** Matches symbols */
    public static final class Special implements CharMatcher {
        public static final Special INSTANCE = new Special();

        @Override
        public boolean matches(char c) {
            boolean isPrintable = ' ' <= c && c <= '\u007f';
            // Anything in the printable range that is not a letter or digit matches. For example,
            // '!' and ' ' match, while 'a' and '5' do not.
            return isPrintable && !Character.isLetterOrDigit(c);
        }
    }

    /** Matches uppercase characters */
    public static final class Upper implements CharMatcher {
        public static final Upper INSTANCE = new Upper();

        @Override
        public boolean matches(char c) {
            boolean isPrintable = ' ' <= c && c <= '\u007f';
            return isPrintable && Character.isUpperCase(c);
        }
    }
}
