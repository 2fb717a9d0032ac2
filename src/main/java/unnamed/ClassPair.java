/*
 * Pair of two classes used as a value: equality and hash cover both, and toString prints both
 * simple names.
 */
package unnamed;

import java.util.Objects;

public final class ClassPair
{
	public final Class keyClass;
	public final Class primitiveClass;
	
	public ClassPair(Class keyClass, Class primitiveClass)
	{
		this.keyClass = keyClass;
		this.primitiveClass = primitiveClass;
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if(o instanceof ClassPair)
		{
			ClassPair other = (ClassPair)o;
			// Both fields must be non-null, since equals and toString call methods on them.
			return other.keyClass.equals(this.keyClass) && other.primitiveClass.equals(this.primitiveClass);
		}
		return false;
	}
	
	@Override
	public final int hashCode()
	{
		return Objects.hash(this.keyClass, this.primitiveClass);
	}
	
	@Override
	public final String toString()
	{
		return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
	}
}
