// Stand-in for the HttpUtils2 library's service: a field type only, which nothing in the app opens.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
