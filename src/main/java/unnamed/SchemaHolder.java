/*
 * Wraps one SchemaDescriptor and rejects null with NullPointerException at construction.
 */
package unnamed;

import java.util.Objects;

public final class SchemaHolder
{
	public final SchemaDescriptor descriptor;
	
	public SchemaHolder(SchemaDescriptor descriptor)
	{
		this.descriptor = Objects.requireNonNull(descriptor);
	}
}
