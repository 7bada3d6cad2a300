/*
 * Stand-in for the B4A runtime's List: a list of objects.
 */
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {

	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	/** Takes the given list's items. */
	public void Initialize2(List array) {
		setObject(array.getObject());
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Set(int index, Object value) {
		getObject().set(index, value);
	}
}
