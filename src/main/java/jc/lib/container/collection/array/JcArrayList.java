package jc.lib.container.collection.array;

import java.util.ArrayList;

/**
 * ArrayList under the library's name, with no added behaviour.
 */
public class JcArrayList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 4712396518352810357L;
}
