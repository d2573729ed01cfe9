package com.solvinor.bioritmi;

/**
 * The help screen's module. Nothing in the app opens it; the other modules name it only as a field
 * type.
 */
public class acthelp {
}
