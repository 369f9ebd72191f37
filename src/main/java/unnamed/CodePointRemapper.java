package unnamed;

import java.util.function.IntConsumer;

public final class CodePointRemapper implements IntConsumer {
    public final StringBuilder builder;
    public final CharMap mapping;

    public CodePointRemapper(StringBuilder builder, CharMap mapping) {
        this.builder = builder;
        this.mapping = mapping;
    }

    // Appends the code point, replaced by its mapped value when one exists.
    @Override
    public final void accept(int i) {
        Integer mapped = (Integer) this.mapping.getCodePointMap().get(i);
        // Code points without an entry pass unchanged. A value above U+FFFF is appended as two
        // chars.
        int codePoint = mapped != null ? mapped.intValue() : i;
        this.builder.appendCodePoint(codePoint);
    }
}
