package unnamed;

import java.util.List;

/** A repeated message field. */
public interface FieldList extends List<Object> {
}
