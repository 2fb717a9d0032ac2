package unnamed;

/** The continuation a collector resumes; unused by plain callers. */
public interface cv {
}
