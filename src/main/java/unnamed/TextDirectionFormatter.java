/*
 * Wraps text in Unicode bidirectional controls so that a run in one direction displays correctly
 * inside text of a given context direction. unicodeWrap asks a heuristic whether the text is
 * right-to-left and wraps it in an embedding when that differs from the context. It also adds LRM
 * or RLM marks chosen by getEntryMark and getExitMark. These marks rely on DirectionalityScanner,
 * which finds the direction at the start or end of the text while tracking explicit embeddings and
 * overrides. Builder returns one of two shared default instances.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class TextDirectionFormatter {
    public static final TextDirectionFormatter DEFAULT_LTR_INSTANCE;
    public static final TextDirectionFormatter DEFAULT_RTL_INSTANCE;
    /**
     * Must stay declared above the static block. Static initializers run in textual order, and the
     * default instances read this field.
     */
    public static final TextDirectionHeuristic DEFAULT_HEURISTIC = TextDirectionHeuristics.FIRST_STRONG_LTR;
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public final boolean isRtlContext;
    /**
     * Bit 2 is stereo reset, which allows the entry mark in unicodeWrap.
     */
    public final int flags;
    public final TextDirectionHeuristic heuristic;

    public TextDirectionFormatter(boolean rtlContext, int flags, TextDirectionHeuristic heuristic) {
        this.isRtlContext = rtlContext;
        this.flags = flags;
        this.heuristic = heuristic;
    }

    public static int getEntryDirection(CharSequence str) {
        // Each call uses a fresh scanner with HTML handling off, so no state carries over between
        // calls.
        return (new TextDirectionFormatter.DirectionalityScanner(str, false)).computeEntryDirection();
    }

    public static int getExitDirection(CharSequence str) {
        return (new TextDirectionFormatter.DirectionalityScanner(str, false)).computeExitDirection();
    }

    public static boolean isRtlLocale(Locale locale) {
        // A layout direction of 1 is treated as right-to-left.
        return LocaleDirectionUtils.getLayoutDirectionFromLocale(locale) == 1;
    }

    public boolean getStereoReset() {
        return (this.flags & 2) != 0;
    }

    public final String getEntryMark(CharSequence str, TextDirectionHeuristic textDirHeuristic) {
        boolean isRtl = textDirHeuristic.isRtl(str, 0, str.length());
        // In a left-to-right context, an LRM is placed before text that is right-to-left overall
        // or whose first strong direction is right-to-left (1).
        if (!this.isRtlContext && (isRtl || getEntryDirection(str) == 1)) {
            return LRM_STRING;
        } else {
            // Mirror case: in a right-to-left context, an RLM is placed before text that is
            // left-to-right or that starts left-to-right (-1). Otherwise no mark is added.
            return this.isRtlContext && (!isRtl || getEntryDirection(str) == -1) ? RLM_STRING : "";
        }
    }

    public final String getExitMark(CharSequence str, TextDirectionHeuristic textDirHeuristic) {
        boolean isRtl = textDirHeuristic.isRtl(str, 0, str.length());
        // Uses the same rule as getEntryMark but judges by the direction at the end of the text,
        // where the mark is placed.
        if (!this.isRtlContext && (isRtl || getExitDirection(str) == 1)) {
            return LRM_STRING;
        } else {
            return this.isRtlContext && (!isRtl || getExitDirection(str) == -1) ? RLM_STRING : "";
        }
    }

    public static TextDirectionFormatter getInstance() {
        // The Builder reads the default locale and, with its default settings, returns a shared
        // instance rather than a new one.
        return (new TextDirectionFormatter.Builder()).build();
    }

    public String unicodeWrap(String str, TextDirectionHeuristic heuristic, boolean isolate){
        // Null passes through as null. Otherwise the spannable result is converted to a String.
        return str == null ? null : this.unicodeWrap((CharSequence)str, heuristic, isolate).toString();
    }

    public CharSequence unicodeWrap(CharSequence str, TextDirectionHeuristic heuristic, boolean isolate) {
        if(str == null) {
            return null;
        } else {
            // The heuristic runs over the whole text, and its answer drives the entry mark, the
            // embedding and the exit mark.
            boolean isRtl = heuristic.isRtl(str, 0, str.length());
            SpannableStringBuilder result = new SpannableStringBuilder();
            if(this.getStereoReset() && isolate) {
                // Passes the answer on as the fixed RTL or LTR heuristic, so the mark helpers do
                // not re-run the caller's heuristic.
                result.append(this.getEntryMark(str, isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
            }

            // Wraps the text in RLE when it is right-to-left, LRE otherwise, and closes with PDF
            // (U+202C). For example, a Hebrew word in DEFAULT_LTR_INSTANCE becomes LRM, RLE, the
            // word, PDF, LRM.
            if(isRtl != this.isRtlContext) {
                result.append((char)(isRtl ? 8235 : 8234));
                result.append(str);
                result.append('\u202c');
            } else {
                result.append(str);
            }

            // The exit mark needs only isolate; the entry mark also needs stereo reset.
            if(isolate) {
                result.append(this.getExitMark(str, isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
            }

            return result;
        }
    }

    public String unicodeWrap(String str) {
        return this.unicodeWrap(str, this.heuristic, true);
    }

    public CharSequence unicodeWrap(CharSequence str) {
        return this.unicodeWrap(str, this.heuristic, true);
    }

    static {
        // Flags value 2 turns on stereo reset for both shared instances.
        DEFAULT_LTR_INSTANCE = new TextDirectionFormatter(false, 2, DEFAULT_HEURISTIC);
        DEFAULT_RTL_INSTANCE = new TextDirectionFormatter(true, 2, DEFAULT_HEURISTIC);
        // U+200E and U+200F are the Unicode left-to-right and right-to-left marks.
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
    }

    /**
     * Walks a text by code points and reports Character.DIRECTIONALITY_* values,
     * optionally treating HTML tags and entities as neutral runs.
     */
    public static class DirectionalityScanner {
        /**
         * Caches Character.getDirectionality for the first 1792 char values. Higher values are
         * looked up on each call.
         */
        public static final byte[] directionalityTable = new byte[1792];
        /**
         * Position between chars: nextDirection reads text[index] and previousDirection reads
         * text[index - 1].
         */
        public int index;
        public char lastChar;
        public final CharSequence text;
        public final boolean isHtml;
        public final int length;

        static {
            for (int i = 0; i < 1792; i++) {
                directionalityTable[i] = Character.getDirectionality(i);
            }
        }

        public DirectionalityScanner(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            this.length = text.length();
        }

        public static byte getCharDirectionality(char ch) {
            return (byte) (ch < 1792 ? directionalityTable[ch] : Character.getDirectionality(ch));
        }

        public byte previousDirection() {
            byte result;
            char c;
            byte c1;
            // A low surrogate ends a pair, so the scanner steps back over the whole code point
            // with no HTML handling. Callers must keep index above 0.
            if(Character.isLowSurrogate(lastChar = text.charAt(index - 1))) {
                int quote = Character.codePointBefore(text, index);
                index = index - Character.charCount(quote);
                return Character.getDirectionality(quote);
            } else {
                --index;
                c1 = getCharDirectionality(lastChar);
                if(!isHtml) {
                    return c1;
                } else {
                    c = lastChar;
                    // In HTML mode, '>' (62) starts a backward tag skip and ';' (59) starts a
                    // backward entity skip.
                    if (c == 62) {
                        result = skipTagBackward();
                    } else {
                        result = c1;
                        if (c == 59) {
                            result = skipEntityBackward();
                        }
                    }
                    return result;
                }
            }
        }

        public byte nextDirection() {
            byte result;
            char c;
            byte c1;
            // A high surrogate starts a pair, so both chars are consumed. Callers must keep index
            // below length.
            if(Character.isHighSurrogate(lastChar = text.charAt(index))) {
                int quote = Character.codePointAt(text, index);
                index = index + Character.charCount(quote);
                return Character.getDirectionality(quote);
            } else {
                ++index;
                c1 = getCharDirectionality(lastChar);
                if(!isHtml) {
                    return c1;
                } else {
                    c = lastChar;
                    // '<' (60) and '&' (38) start a tag or an entity that is reported as
                    // whitespace or neutral.
                    if (c == 60) {
                        result = skipTagForward();
                    } else {
                        result = c1;
                        if (c == 38) {
                            result = skipEntityForward();
                        }
                    }
                    return result;
                }
            }
        }

        // Returns -1 for left-to-right, 1 for right-to-left and 0 when no direction is found.
        public int computeEntryDirection() {
            // dc stays 0 until the first non-format char inside an embedding. It then holds that
            // depth and ends the loop.
            int dc = 0;
            int savedCachedDirectionality = 0;
            int depth = 0;
            index = 0;
            while (index < length && dc == 0) {
                byte b = nextDirection();
                // The cases are Character.DIRECTIONALITY_* codes: 0 L, 1 R, 2 AL, 9 BN, 14 and 15
                // LRE/LRO, 16 and 17 RLE/RLO, 18 PDF.
                switch (b) {
                    case 0:
                        if (depth == 0) {
                            return -1;
                        }
                        break;
                    case 1:
                    case 2:
                        if (depth == 0) {
                            return 1;
                        }
                        break;
                    case 9:
                        continue;
                    case 14:
                    case 15:
                        depth++;
                        // Remembers the latest opener's direction in case the next real char sits
                        // directly inside it.
                        savedCachedDirectionality = -1;
                        continue;
                    case 16:
                    case 17:
                        depth++;
                        savedCachedDirectionality = 1;
                        continue;
                    case 18:
                        depth--;
                        // After a PDF the enclosing opener is unknown, so the backward scan below
                        // must find it.
                        savedCachedDirectionality = 0;
                        continue;
                    default:
                        break;
                }
                // Chars at depth 0 keep the loop going. Any char inside an embedding stops it,
                // with dc set to that depth.
                dc = depth;
            }
            // No strong char was found at depth 0 and no char inside an embedding, as with empty
            // or all-neutral text.
            if (dc == 0) {
                return 0;
            }
            // Example: LRE, RLE, 'a' stops at depth 2 with saved 1, so the result is 1, the
            // innermost embedding's direction rather than the direction of 'a'.
            if (savedCachedDirectionality != 0) {
                return savedCachedDirectionality;
            }
            // Walks back to the opener at level dc, with each PDF raising depth so that matched
            // pairs are skipped. Example: RLE, LRE, PDF, 'x' stops at depth 1, goes to 2 at the
            // PDF and back to 1 at the LRE, and returns 1 at the RLE.
            while (index > 0) {
                switch (previousDirection()) {
                    case 14:
                    case 15:
                        if (dc == depth) {
                            return -1;
                        }
                        --depth;
                        break;
                    case 16:
                    case 17:
                        if (dc == depth) {
                            return 1;
                        }
                        --depth;
                        break;
                    case 18:
                        ++depth;
                        break;
                    default:
                        break;
                }
            }
            return 0;
        }

        // Returns -1 for left-to-right, 1 for right-to-left and 0 when no direction is found.
        public int computeExitDirection() {
            byte b;
            int dc;
            // Scans from the end. dc counts PDFs not yet matched by an opener, which is the
            // embedding depth at the current position.
            index = length;
            dc = 0;
            int savedCachedDirectionality = dc;
            while (index > 0) {
                b = previousDirection();
                switch (b) {
                    case 0:
                        if(dc == 0) {
                            return -1;
                        }

                        // Inside embeddings, records once the depth of the last strong char.
                        if(savedCachedDirectionality == 0) {
                            savedCachedDirectionality = dc;
                        }
                        break;
                    case 1:
                    case 2:
                        if(dc == 0) {
                            return 1;
                        }

                        if(savedCachedDirectionality == 0) {
                            savedCachedDirectionality = dc;
                        }
                        break;
                    case 9:
                        break;
                    case 14:
                    case 15:
                        // An opener at the recorded depth encloses that char and decides the
                        // result. Text ending in an unclosed LRE also returns here, with dc and
                        // the recorded depth both 0.
                        if(savedCachedDirectionality == dc) {
                            return -1;
                        }
                        --dc;
                        break;
                    case 16:
                    case 17:
                        if(savedCachedDirectionality == dc) {
                            return 1;
                        }
                        --dc;
                        break;
                    // Example: 'x', RLE, 'y', PDF read backward gives dc 1 at the PDF, records 1
                    // at 'y', and returns 1 at the RLE.
                    case 18:
                        ++dc;
                        break;
                    default:
                        // Neutrals also record their depth, so a lone space inside an embedding
                        // takes that embedding's direction.
                        if(savedCachedDirectionality == 0) {
                            savedCachedDirectionality = dc;
                        }
                        break;
                }
            }
            return 0;
        }

        // Skips back over an HTML entity; 12 is whitespace, 13 other neutral.
        public final byte skipEntityBackward() {
            // Entered just after stepping onto ';'. A '&' found earlier makes the whole entity
            // count as whitespace (12).
            int initialIndex = index;

            while(index > 0) {
                char c = text.charAt(--index);
                lastChar = c;
                if (c == '&') {
                    return 12;
                }

                // Reaching another ';' first means this one ends no entity.
                if (c == ';') {
                    break;
                }
            }

            // No entity was found: the scanner goes back to the ';' and reports it as other
            // neutral (13).
            index = initialIndex;
            lastChar = ';';
            return 13;
        }

        public final byte skipEntityForward() {
            // Consumes through the next ';', or to the end when there is none, and always reports
            // whitespace.
            while(index < length) {
                lastChar = text.charAt(index++);
                if (lastChar == ';') {
                    break;
                }
            }

            return 12;
        }

        public final byte skipTagBackward() {
            // Starts on the '>' just read and searches back for the '<' that opens the tag.
            int initialIndex = index;

            while(index > 0) {
                char c = text.charAt(--index);
                lastChar = c;
                // Found the opening '<': the whole tag counts as whitespace (12), and index is
                // left on the '<'.
                if (c == 60) {
                    return 12;
                }

                // A second '>' before any '<' means the first one does not end a tag.
                if (c == 62) {
                    break;
                }

                char quote;
                // Quoted values (34 is '"', 39 is ''') are jumped over, so a '<' or '>' inside
                // them is ignored.
                if (c == 34 || c == 39) {
                    quote = c;

                    while (index > 0) {
                        lastChar = text.charAt(--index);
                        if (lastChar == quote) {
                            break;
                        }
                    }
                }
            }

            // Not a tag: the scanner goes back to the '>' and reports other neutral (13).
            index = initialIndex;
            lastChar = '>';
            return 13;
        }

        public final byte skipTagForward() {
            // Starts just after '<' and searches for the closing '>', skipping quoted values the
            // same way.
            int initialIndex = index;

            while(index < length) {
                char c = text.charAt(index++);
                lastChar = c;
                if (c == 62) {
                    return 12;
                }

                char quote;
                if (c == 34 || c == 39) {
                    quote = c;

                    while (index < length) {
                        lastChar = text.charAt(index++);
                        if (lastChar == quote) {
                            break;
                        }
                    }
                }
            }

            // No closing '>' was found: the scanner goes back to just after the '<' and reports
            // other neutral (13).
            index = initialIndex;
            lastChar = '<';
            return 13;
        }
    }

    /**
     * Starts from the default locale's direction, the default heuristic and flags value 2.
     */
    public static final class Builder {
        public boolean isRtlDefault;
        public int flags;
        public TextDirectionHeuristic heuristic;

        public Builder() {
            this.initialize(isRtlLocale(Locale.getDefault()));
        }

        public static TextDirectionFormatter forRtl(boolean right) {
            // Returns a shared instance, so no new object is created.
            return right ? TextDirectionFormatter.DEFAULT_RTL_INSTANCE : TextDirectionFormatter.DEFAULT_LTR_INSTANCE;
        }

        public final void initialize(boolean isRtlContext) {
            this.isRtlDefault = isRtlContext;
            this.heuristic = TextDirectionFormatter.DEFAULT_HEURISTIC;
            this.flags = 2;
        }

        public TextDirectionFormatter build() {
            // Fields left as initialize set them give a shared instance. Changing flags or the
            // heuristic gives a new formatter that uses those values.
            return this.flags == 2 && this.heuristic == TextDirectionFormatter.DEFAULT_HEURISTIC ? forRtl(this.isRtlDefault) : new TextDirectionFormatter(this.isRtlDefault, this.flags, this.heuristic);
        }
    }
}
