/*
 * Value object for a proto data store's URI, schema, handler and migration list. Equality, hashing
 * and text form cover these four fields. The variant, registry and tracing settings appear only as
 * fixed values, the same for every instance.
 */
package unnamed;

import android.net.Uri;

public final class ProtoDataStoreConfig
{
	public final Uri uri;
	public final ProtoSchema schema;
	public final ProtoHandler handler;
	public final MigrationList migrations;
	
	public ProtoDataStoreConfig(Uri uri, ProtoSchema schema, ProtoHandler handler, MigrationList migrations)
	{
		this.uri = uri;
		this.schema = schema;
		this.handler = handler;
		this.migrations = migrations;
	}
	
	@Override
	public final boolean equals(Object object)
	{
		if(object == this)
		{
			return true;
		}
		// All four fields are compared with equals and must be non-null, since they are
		// dereferenced.
		if(object instanceof ProtoDataStoreConfig)
		{
			ProtoDataStoreConfig other = (ProtoDataStoreConfig) object;
			if(!this.uri.equals(other.uri))
			{
				return false;
			}
			if(!this.schema.equals(other.schema))
			{
				return false;
			}
			if(!this.handler.equals(other.handler))
			{
				return false;
			}
			if(!this.migrations.equals(other.migrations))
			{
				return false;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final int hashCode()
	{
		// Each field's hash is folded in by multiplying by 1000003 and xor. The
		// VariantConfig.DEFAULT hash and the two trailing constants are the same for every
		// instance, so equal configs always hash alike.
		return ((((((this.uri.hashCode() ^ 0xF4243) * 1000003 ^ this.schema.hashCode()) * 1000003 ^ this.handler.hashCode())* 1000003 ^ this.migrations.hashCode()) * 1000003 ^ VariantConfig.DEFAULT.hashCode()) * 1000003 ^ 0x4CF)* 1000003 ^ 0x4D5;
	}
	
	@Override
	public final String toString()
	{
		String uriText = this.uri.toString();
		int uriLength = uriText.length();
		String schemaText = this.schema.toString();
		int schemaLength = schemaText.length();
		VariantConfig variantConfig = VariantConfig.DEFAULT;
		String handlerText = String.valueOf(this.handler);
		String migrationsText = String.valueOf(this.migrations);
		String variantText = variantConfig.toString();
		String trueText = String.valueOf(true);
		// Sizes the builder up front from the part lengths plus fixed allowances for the literal
		// text.
		StringBuilder builder = new StringBuilder(uriLength + 34 + schemaLength + 10 + handlerText.length() + 13 + migrationsText.length() + 16 + variantText.length() + 32 + trueText.length() + 22);
		builder.append("ProtoDataStoreConfig{uri=");
		builder.append(uriText);
		builder.append(", schema=");
		builder.append(schemaText);
		builder.append(", handler=");
		builder.append(handlerText);
		builder.append(", migrations=");
		builder.append(migrationsText);
		builder.append(", variantConfig=");
		builder.append(variantText);
		// The three flag values here are fixed literals and are not read from any field.
		builder.append(", useGeneratedExtensionRegistry=true, enableTracing=false}");
		return builder.toString();
	}
}
