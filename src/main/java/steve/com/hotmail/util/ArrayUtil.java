package steve.com.hotmail.util;

import java.util.List;

public class ArrayUtil
{
	//the item after current, the first after the last or when current isn't in the list
	public String getNextString(List<String> list, String current)
	{
		return list.get((list.indexOf(current) + 1) % list.size());
	}
}
