/*
 * Exposes the capture groups of a Matcher, held as the target of a Pool, as a read-only
 * collection. The size is groupCount + 1 because group 0 is the whole match, so the collection is
 * never empty. group returns null for a group that did not take part in the match, and iteration
 * walks indices 0 through size - 1.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatcherGroups extends AbstractGroupCollection {
    public final Pool matcherState;

    public MatcherGroups(Pool matcherState) {
        this.matcherState = matcherState;
    }

    @Override
    public final int getSize() {
        return ((Matcher) this.matcherState.target).groupCount() + 1;
    }

    public final GroupMatch group(int index) {
        Matcher matcher = (Matcher) this.matcherState.target;
        IndexRange intRangeCreate = RangeUtils.create(matcher.start(index), matcher.end(index));
        // A group that did not participate has start -1, so no GroupMatch is built and null is
        // returned.
        if (!(intRangeCreate.first >= 0)) {
            return null;
        }
        String group = matcher.group(index);
        Objects.requireNonNull(group);
        return new GroupMatch(group, intRangeCreate);
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-null object that is not a GroupMatch is rejected here; null is passed on to the
        // superclass check.
        if (obj != null && !(obj instanceof GroupMatch)) {
            return false;
        }
        return super.contains((GroupMatch) obj);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new ResolverIterator(new ResolverTask(new IntSource(0, new IndexRange(0, getSize() - 1, 1)), new SwitchCallback(5, this)));
    }
}
