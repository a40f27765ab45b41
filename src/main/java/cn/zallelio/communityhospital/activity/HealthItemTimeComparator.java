/*
 * Orders GetHealthItem objects by their time parsed as an int, in ascending order. For times "5"
 * and "12" it returns 5 - 12 = -7, so "5" sorts first. A non-numeric time throws
 * NumberFormatException.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.data.GetHealthItem;

import java.util.Comparator;

final class HealthItemTimeComparator implements Comparator 
{
	@Override
	public final int compare(Object arg0, Object arg1)
	{
		GetHealthItem item1 = (GetHealthItem) arg0;
		GetHealthItem item2 = (GetHealthItem) arg1;
		
		int f1 = Integer.parseInt(item1.getTime());
		int f2 = Integer.parseInt(item2.getTime());
		
		return f1 - f2;
	}
}
