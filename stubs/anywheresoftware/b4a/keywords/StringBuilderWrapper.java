// Stand-in for the B4A runtime's StringBuilderWrapper: B4A's StringBuilder.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper extends anywheresoftware.b4a.AbsObjectWrapper<StringBuilder> {
	public void Initialize() {
		setObject(new StringBuilder());
	}

	public StringBuilderWrapper Append(String text) {
		getObject().append(text);
		return this;
	}

	public int getLength() {
		return getObject().length();
	}

	public StringBuilderWrapper Remove(int startOffset, int endOffset) {
		getObject().delete(startOffset, endOffset);
		return this;
	}
}
