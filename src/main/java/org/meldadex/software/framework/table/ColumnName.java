/*
 * Marks a field for CSV mapping with its column name, kept at runtime so TableFactory can read it
 * by reflection.
 */
package org.meldadex.software.framework.table;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ColumnName
{
	public String name();
}
