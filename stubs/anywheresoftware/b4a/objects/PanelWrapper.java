// Stand-in for the B4A runtime's PanelWrapper: a panel (an absolute layout) that loads layout files.
// LoadLayout binds each view whose id names a field of the module to that field, and sends the
// view's events to the module's subs named after the id.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.HashSet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	private static final String ANDROID = "http://schemas.android.com/apk/res/android";

	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
		if (eventName.length() > 0)
			addEvents(getObject(), eventName.toLowerCase(BA.cul), ba);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(getObject().getChildAt(index));
		return v;
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		loadLayout(getObject(), layoutFile, ba);
	}

	/** Inflates res/layout/[lower-case name].xml into parent and binds the new views. */
	static void loadLayout(ViewGroup parent, String layoutFile, BA ba) throws Exception {
		// Layouts are looked up here as Android XML resources named after the lower-cased file
		// name. B4A's LoadLayout reads the designer's .bal files from the assets instead.
		int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout",
				ba.context.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout file not found: " + layoutFile);
		int first = parent.getChildCount();
		// android:enabled is applied by TextView only, so the loader notes the disabled views itself
		final HashSet<Integer> disabled = new HashSet<Integer>();
		LayoutInflater inflater = LayoutInflater.from(ba.context).cloneInContext(ba.context);
		inflater.setFactory2(new LayoutInflater.Factory2() {
			public View onCreateView(View parentView, String name, Context context, AttributeSet attrs) {
				if (!attrs.getAttributeBooleanValue(ANDROID, "enabled", true))
					disabled.add(attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID));
				return null;
			}

			public View onCreateView(String name, Context context, AttributeSet attrs) {
				return onCreateView(null, name, context, attrs);
			}
		});
		inflater.inflate(id, parent, true);
		Class<?> module = Class.forName(ba.className);
		Object instance = module.getField("mostCurrent").get(null);
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), module, instance, ba, disabled);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View v, Class<?> module, Object instance, BA ba, HashSet<Integer> disabled)
			throws Exception {
		if (disabled.contains(v.getId()))
			v.setEnabled(false);
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			Field field = null;
			try {
				field = module.getField("_" + name);
			} catch (NoSuchFieldException e) {
				// a view without a field still raises its events
			}
			if (field != null && AbsObjectWrapper.class.isAssignableFrom(field.getType())) {
				AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) field.get(instance);
				if (w == null) {
					w = (AbsObjectWrapper<Object>) field.getType().getDeclaredConstructor().newInstance();
					field.set(instance, w);
				}
				w.setObject(v);
			} else if (field != null) {
				// a class library view: a new instance built on this view as its base
				Object custom = field.getType().getDeclaredConstructor().newInstance();
				field.getType().getMethod("_initialize", BA.class, String.class).invoke(custom, ba, name);
				field.getType().getMethod("_designercreateview", Object.class).invoke(custom, v);
				field.set(instance, custom);
				return;
			}
			// A view's events go to subs named after its lower-cased id here. In B4A, the
			// designer's EventName property sets that prefix, and it can differ from the view's
			// name.
			addEvents(v, name, ba);
		}
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			for (int i = 0; i < vg.getChildCount(); i++)
				bind(vg.getChildAt(i), module, instance, ba, disabled);
		}
	}

	/** Click, Touch, CheckedChange and TextChanged go to the subs that exist for the event name. */
	static void addEvents(final View v, final String eventName, final BA ba) {
		// No LongClick listener is set here, so a Name_LongClick sub is never raised. B4A raises
		// it for views whose module has that sub.
		if (ba.subExists(eventName + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		}
		if (ba.subExists(eventName + "_touch")) {
			v.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent e) {
					ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
		}
		if (v instanceof CompoundButton && ba.subExists(eventName + "_checkedchange")) {
			((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					ba.raiseEvent(v, eventName + "_checkedchange", checked);
				}
			});
		}
		if (v instanceof EditText && ba.subExists(eventName + "_textchanged")) {
			((EditText) v).addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(v, eventName + "_textchanged", old, s.toString());
				}
			});
		}
	}
}
