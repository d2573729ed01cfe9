// Stand-in for the B4A JavaObject library: calls Java methods by name, boxed arguments matching
// primitive parameters.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Runs the first public method in getMethods order whose name and arguments fit; after
 * InitializeStatic only static ones qualify, and setObject clears that class.
 */
public class JavaObject extends anywheresoftware.b4a.AbsObjectWrapper<Object> {
	private Class<?> staticClass;

	public void InitializeStatic(String className) throws ClassNotFoundException {
		staticClass = Class.forName(className);
	}

	@Override
	public void setObject(Object object) {
		staticClass = null;
		super.setObject(object);
	}

	public Object RunMethod(String methodName, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		Class<?> cls = staticClass != null ? staticClass : getObject().getClass();
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(methodName) && fits(m.getParameterTypes(), args)
					&& (staticClass == null || Modifier.isStatic(m.getModifiers())))
				return m.invoke(staticClass != null ? null : getObject(), args);
		}
		throw new NoSuchMethodException(cls.getName() + "." + methodName);
	}

	static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (t.isPrimitive()) {
				if (args[i] == null || !primitiveOf(args[i].getClass()).equals(t))
					return false;
			} else if (args[i] != null && !t.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> primitiveOf(Class<?> boxed) {
		try {
			return (Class<?>) boxed.getField("TYPE").get(null);
		} catch (Exception e) {
			return boxed;
		}
	}
}
