package com.garrorel.utils;

import java.util.List;

public class ListUtils {

	/**
	 * Null for a null or empty list.
	 */
	public static <T> T getLast(List<T> list) {
		if (list == null || list.isEmpty())
			return null;
		return list.get(list.size() - 1);
	}
}
