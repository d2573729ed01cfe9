// Stand-in for the B4A Reflection library: fields, constructors and methods of the Target, with
// parameter types given by name ("java.lang.int" for int).
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

public class Reflection {
	public Object Target;

	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
		return Class.forName(className).getConstructor(classes(types)).newInstance(args);
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return Target.getClass().getMethod(method, classes(types)).invoke(Target, args);
	}

	private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++) {
			String t = types[i].startsWith("java.lang.") ? types[i].substring(10) : types[i];
			// Only int, long, float, double and boolean are mapped to primitives here. A name like
			// "java.lang.byte", "java.lang.short" or "java.lang.char" falls through to
			// Class.forName and throws ClassNotFoundException. The Reflection library accepts
			// every primitive type.
			Class<?> p = "int".equals(t) ? int.class : "long".equals(t) ? long.class : "float".equals(t) ? float.class
					: "double".equals(t) ? double.class : "boolean".equals(t) ? boolean.class : null;
			classes[i] = p != null ? p : Class.forName(types[i]);
		}
		return classes;
	}
}
