/*
 * An InstanceProvider whose get is narrowed to return a RequestIdSource.
 */
package unnamed;

public interface RequestBatchProvider extends InstanceProvider {
    @Override
    RequestIdSource get();
}
