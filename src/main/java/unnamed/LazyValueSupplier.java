/*
 * Supplies a value from its owner by kind: 0 calls owner.factory.create(), and any other kind
 * passes the owner and its resolved entries array to EntryFactory.create.
 */
package unnamed;

public final class LazyValueSupplier implements ActionSupplier {
    public final int kind;
    public final Owner owner;

    public LazyValueSupplier(Owner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Owner owner = this.owner;
        switch (kind) {
            case 0:
                return owner.factory.create();
            default:
                return EntryFactory.create(owner, (Entry[]) owner.entries.getValue());
        }
    }
}
