// Stand-in for the B4A runtime's Colors keyword.
package anywheresoftware.b4a.keywords.constants;

/**
 * Only four colour constants are defined here; B4A's Colors also has Black, Green, Gray, Yellow
 * and others.
 */
public class Colors {
	public static final int Transparent = android.graphics.Color.TRANSPARENT;
	public static final int White = android.graphics.Color.WHITE;
	public static final int Red = android.graphics.Color.RED;
	public static final int Blue = android.graphics.Color.BLUE;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return android.graphics.Color.argb(alpha, red, green, blue);
	}
}
