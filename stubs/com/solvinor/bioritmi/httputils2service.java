// Stand-in for the HttpUtils2 class library's service that B4A compiles into the app: a field type
// only, which nothing in the app opens.
package com.solvinor.bioritmi;

public class httputils2service {
}
