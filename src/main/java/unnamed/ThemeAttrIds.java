/*
 * Holds two fixed int arrays built once at class load: three consecutive ids in variantAttrIds and
 * eighteen consecutive ids in shapeAttrIds.
 */
package unnamed;

public abstract class ThemeAttrIds
{
	public static final int[] shapeAttrIds;
	public static final int[] variantAttrIds;
	
	static
	{
		variantAttrIds = new int[] {2130903085, 2130903086, 2130903087};
		shapeAttrIds = new int[] {2130904125, 2130904126, 2130904127, 2130904128, 2130904129, 2130904130,
				2130904131, 2130904132, 2130904133, 2130904134, 2130904135, 2130904136, 2130904137, 2130904138,
				2130904139, 2130904140, 2130904141, 2130904142};
	}
}
