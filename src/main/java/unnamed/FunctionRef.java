/*
 * Wraps a reference to CountryPrefixParser.parse as a one-argument function. The arity, receiver,
 * owner, name and signature are stored, but invoke always calls parse directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A reference to the rules line parser, CountryPrefixParser.parse. */
public final class FunctionRef implements Function1<Object, Object> {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int a, int b) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public Object invoke(Object line) {
        // The argument must be a String, or the cast throws ClassCastException.
        return CountryPrefixParser.parse((String) line);
    }
}
