package unnamed;

/** A provider of one binding's value. */
public interface BindingFactory extends InstanceProvider {
}
