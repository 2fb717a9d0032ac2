/*
 * Flow collector that stores the first emitted value in a shared ValueCell and then throws
 * AbortCollectionException to end collection; both variants behave the same.
 */
package unnamed;

public final class ResultThrower implements FlowCollector
{
	public final int variant;
	
	public final ValueCell result;
	
	public ResultThrower(int variant, ValueCell result)
	{
		this.variant = variant;
		this.result = result;
	}
	
	@Override
	public final Object emit(Object value, Continuation continuation)
	{
		int currentVariant = this.variant;
		ValueCell cell = this.result;
		switch(currentVariant)
		{
		   case 0: 
			   cell.value = value;
			   throw new AbortCollectionException(this);
		   default: 
			   cell.value = value;
			   throw new AbortCollectionException(this);
		}
	}
}
