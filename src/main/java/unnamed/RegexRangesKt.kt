/*
 * findNext wraps a find starting at from, or returns null; groupRange turns a group's start and
 * end into a range.
 */
package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher

fun Matcher.findNext(from: Int, input: CharSequence): TextMatchResult? = if (find(from)) MatchResultImpl(this, input) else null

fun MatchResult.groupRange(groupIndex: Int): IntRange {
    return start(groupIndex) until end(groupIndex)
}
