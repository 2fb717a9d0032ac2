package unnamed;

/** Request context; g is its label. */
public class kp4 {
    public String g;
}
