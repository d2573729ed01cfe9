// Stand-in for the B4A runtime's B4AException: an exception as B4A code holds it.
package anywheresoftware.b4a.objects;

public class B4AException extends anywheresoftware.b4a.AbsObjectWrapper<Throwable> {
}
